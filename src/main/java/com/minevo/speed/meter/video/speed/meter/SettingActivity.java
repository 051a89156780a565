/*
 * Settings screen for the game type and each game's pitch length. onCreate reads the current type
 * and both lengths from preferences, falling back to 20.12 m, puts a check icon on the selected
 * type and fills both inputs. Clicks on the two type rows and on Save go to SettingsClickListener
 * with codes 0, 1 and 2.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b0_2;

import com.google.android.material.button.MaterialButton;

import base.MeterTarget;

import app.listeners.SettingsClickListener;

public class SettingActivity extends MeterTarget {

    public b0_2 prefsManager;
    public ImageView cricketIcon;
    public ImageView baseballIcon;
    public String gameType;
    public float cricketMeter;
    public float baseballMeter;
    public RelativeLayout cricketLayout;
    public RelativeLayout baseballLayout;
    public EditText cricketMeterInput;
    public EditText baseballMeterInput;
    public MaterialButton saveButton;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        setActionBar((Toolbar) findViewById(R.id.toolbar));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        prefsManager = new b0_2(this);
        gameType = prefsManager.getGameType();
        // Same preference keys and fallback that QuickTapMeaurment reads for its pitch length.
        cricketMeter = ((SharedPreferences) prefsManager.g).getFloat("cricketMeter", 20.12F);
        baseballMeter = ((SharedPreferences) prefsManager.g).getFloat("baseballMeter", 20.12F);

        cricketIcon = findViewById(R.id.ivCricketType);
        baseballIcon = findViewById(R.id.ivBaseballType);

        cricketLayout = findViewById(R.id.rlCricketType);
        baseballLayout = findViewById(R.id.rlBaseballType);

        cricketMeterInput = findViewById(R.id.edCricketMeter);
        baseballMeterInput = findViewById(R.id.edBaseballMeter);
        saveButton = findViewById(R.id.btnSave);

        // The tints stay fixed, and only the icon image shows which type is selected.
        cricketIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#4B8FFF")));
        baseballIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#EC674E")));

        // Any game type other than Cricket shows baseball as selected.
        if (gameType.equals("Cricket")) {
            cricketIcon.setImageResource(R.drawable.ic_check_circle);
            baseballIcon.setImageResource(R.drawable.ic_unchecked);
        } else {
            cricketIcon.setImageResource(R.drawable.ic_unchecked);
            baseballIcon.setImageResource(R.drawable.ic_check_circle);
        }

        cricketLayout.setOnClickListener(new SettingsClickListener(this, 0));
        baseballLayout.setOnClickListener(new SettingsClickListener(this, 1));
        // String concatenation uses Float.toString, so 20.12 appears as "20.12".
        cricketMeterInput.setText("" + cricketMeter);
        baseballMeterInput.setText("" + baseballMeter);
        saveButton.setOnClickListener(new SettingsClickListener(this, 2));
    }
}
