/*
 * Handles one button tap for three screens, chosen by mode. The bowler and pitcher forms share
 * save, which validates the form and writes a row into the given table. The default mode builds a
 * non-cancelable dialog prefilled with the current pitch length and gives its two buttons their
 * own listeners, each handed the dialog. host is cast to the screen the mode expects.
 */
package handlers;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import app.listeners.DialogClickListener;
import app.listeners.MeterInputConfirmListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minevo.speed.meter.video.speed.meter.InsertBowlerDetailsActivity;
import com.minevo.speed.meter.video.speed.meter.InsertPitcherDetailsActivity;
import com.minevo.speed.meter.video.speed.meter.QuickTapMeaurment;
import com.minevo.speed.meter.video.speed.meter.R;

import base.MeterTarget;

import db.DbHelper;

/**
 * Mode 2 saves the bowler form, mode 3 the pitcher form, and any other mode opens the pitch-length
 * dialog of QuickTapMeaurment.
 */
public final class InsertClickListener implements View.OnClickListener {
    public final MeterTarget host;
    public final int mode;

    public InsertClickListener(MeterTarget host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 2:
                InsertBowlerDetailsActivity bowlerForm = (InsertBowlerDetailsActivity) host;
                // Bowler rows go to tbl_bowler, which getBowlers and the "Cricket" branch of
                // getBowlerNames read back.
                save(bowlerForm.dbHelper, "tbl_bowler", bowlerForm.nameInput, bowlerForm.ageInput,
                        bowlerForm.selectedBowlerType, bowlerForm.selectedBowlerStyle,
                        bowlerForm.nameLayout, bowlerForm.ageLayout, bowlerForm.typeLayout);
                return;
            case 3:
                InsertPitcherDetailsActivity pitcherForm = (InsertPitcherDetailsActivity) host;
                save(pitcherForm.dbHelper, "tbl_pitcher", pitcherForm.nameInput, pitcherForm.ageInput,
                        pitcherForm.selectedPitcherType, pitcherForm.selectedPitcherStyle,
                        pitcherForm.nameLayout, pitcherForm.ageLayout, pitcherForm.typeLayout);
                return;
            // Every mode other than 2 and 3 lands here, so a form screen given another mode fails
            // the cast.
            default:
                QuickTapMeaurment measurement = (QuickTapMeaurment) host;
                Dialog meterDialog = new Dialog(measurement);
                meterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                meterDialog.setContentView(R.layout.change_meter_dialog);
                // A transparent window background lets the layout's own shape show without the
                // default dialog frame.
                meterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back presses and taps outside the dialog do not dismiss it.
                meterDialog.setCancelable(false);
                TextInputEditText meterInput = meterDialog.findViewById(R.id.edBowlerMeter);
                // Concatenating with "" turns pitchMeter into text for the field.
                meterInput.setText("" + measurement.pitchMeter);
                meterDialog.findViewById(R.id.btnNo).setOnClickListener(new DialogClickListener(measurement, meterDialog, 1));
                meterDialog.findViewById(R.id.btnYes).setOnClickListener(new MeterInputConfirmListener(measurement, meterInput, meterDialog, 1));
                meterDialog.show();
        }
    }

    /**
     * An empty name or age, or no type picked, puts an error on its field and saves nothing.
     * Otherwise one row is stored and the form closes.
     */
    private void save(DbHelper dbHelper, String table, TextInputEditText nameInput, TextInputEditText ageInput,
                      String type, String style, TextInputLayout nameLayout, TextInputLayout ageLayout,
                      TextInputLayout typeLayout) {
        String name = nameInput.getText().toString();
        String age = ageInput.getText().toString();
        // All three errors are set or cleared before any return, so every missing field is flagged
        // at once and a corrected field loses its old message.
        nameLayout.setError(name.isEmpty() ? "Please enter name." : null);
        ageLayout.setError(age.isEmpty() ? "Please enter age." : null);
        // style is not checked and may be stored as null.
        boolean noType = type == null;
        typeLayout.setError(noType ? "Please select type." : null);
        if (name.isEmpty() || age.isEmpty() || noType) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("age", age);
        values.put("type", type);
        values.put("style", style);
        dbHelper.getWritableDatabase().insert(table, null, values);
        // The toast and the closing of the form run whatever insert returned, including -1 for a
        // failed insert.
        Toast.makeText(host.getApplicationContext(), "Data Saved.", Toast.LENGTH_SHORT).show();
        host.onBackPressed();
    }
}
