/*
 * Handles the settings screen's buttons, with the constructor's int choosing which one. Actions 0
 * and 1 store the game type "Cricket" or "Baseball" through prefsManager and swap the two icons so
 * only the chosen one shows a check. Any other action validates the two meter inputs. It saves
 * each positive value as a float preference through the editor held in prefsManager.f, and leaves
 * the screen once both are positive.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.b0_2;

import com.minevo.speed.meter.video.speed.meter.R;
import com.minevo.speed.meter.video.speed.meter.SettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingsClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.prefsManager.saveGameType("Cricket");
                this.activity.cricketIcon.setImageResource(R.drawable.ic_check_circle);
                this.activity.baseballIcon.setImageResource(R.drawable.ic_unchecked);
                return;
            case 1:
                this.activity.prefsManager.saveGameType("Baseball");
                this.activity.cricketIcon.setImageResource(R.drawable.ic_unchecked);
                this.activity.baseballIcon.setImageResource(R.drawable.ic_check_circle);
                return;
            default:
                // If either field is blank, each blank field gets an error and nothing is parsed
                // or saved, not even the filled field.
                if (this.activity.cricketMeterInput.getText().toString().isEmpty() || this.activity.baseballMeterInput.getText().toString().isEmpty()) {
                    if (this.activity.cricketMeterInput.getText().toString().isEmpty()) {
                        this.activity.cricketMeterInput.setError("Please enter value.");
                    }
                    if (this.activity.baseballMeterInput.getText().toString().isEmpty()) {
                        this.activity.baseballMeterInput.setError("Please enter value.");
                        return;
                    }
                    return;
                }
                // Text that is not a number counts as zero and is rejected. Each value is checked
                // and saved on its own, so a valid cricket value is kept even when the baseball
                // value is rejected.
                try {
                    this.activity.cricketMeter = Float.parseFloat(this.activity.cricketMeterInput.getText().toString());
                } catch (NumberFormatException e) {
                    this.activity.cricketMeter = 0.0f;
                }
                // Any value above zero passes; for example, "0.5" is saved, while "0", "-2" and
                // "abc" get the error.
                if (this.activity.cricketMeter > 0.0f) {
                    // prefs.f is cast to SharedPreferences.Editor, so it must hold an editor for
                    // the putFloat and commit calls; each value is committed on its own.
                    b0_2 prefs = this.activity.prefsManager;
                    ((SharedPreferences.Editor) prefs.f).putFloat("cricketMeter", this.activity.cricketMeter);
                    ((SharedPreferences.Editor) prefs.f).commit();
                } else {
                    this.activity.cricketMeterInput.setError("Please enter value grater 1.");
                }
                try {
                    this.activity.baseballMeter = Float.parseFloat(this.activity.baseballMeterInput.getText().toString());
                } catch (NumberFormatException e) {
                    this.activity.baseballMeter = 0.0f;
                }
                if (this.activity.baseballMeter > 0.0f) {
                    b0_2 prefs = this.activity.prefsManager;
                    ((SharedPreferences.Editor) prefs.f).putFloat("baseballMeter", this.activity.baseballMeter);
                    ((SharedPreferences.Editor) prefs.f).commit();
                } else {
                    this.activity.baseballMeterInput.setError("Please enter value grater 1.");
                }
                // The screen closes only when both values were saved, so a rejected value's error
                // stays in sight.
                if (this.activity.cricketMeter > 0.0f && this.activity.baseballMeter > 0.0f) {
                    // Leaves the screen the way the Back key would.
                    this.activity.onBackPressed();
                }
                return;
        }
    }
}
