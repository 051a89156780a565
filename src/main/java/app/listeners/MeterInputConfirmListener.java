/*
 * Confirms a pitch length typed into a dialog and writes it to the screen that opened it. host is
 * typed as MeterTarget and cast by mode: mode 0 casts it to ImportVideoActivity and any other mode
 * to QuickTapMeaurment. The mode must therefore match the host's real class, or the cast throws
 * ClassCastException. When the text parses, it stores the float, updates that screen's label and
 * dismisses the dialog. Otherwise it sets an error on the field and leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import base.MeterTarget;

import com.minevo.speed.meter.video.speed.meter.ImportVideoActivity;
import com.minevo.speed.meter.video.speed.meter.QuickTapMeaurment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class MeterInputConfirmListener implements View.OnClickListener {
    public final MeterTarget host;
    public final TextInputEditText valueField;
    public final Dialog dialog;
    public final int mode;

    public MeterInputConfirmListener(
            final MeterTarget host,
            final TextInputEditText valueField,
            final Dialog dialog,
            final int mode
    ) {
        this.mode = mode;
        this.host = host;
        this.valueField = valueField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Empty text, or text that is no number such as ".", keeps the dialog open with an
                // error. The label shows the raw text, so "5" gives pitchMeter 5.0 but the label
                // "5 Meter".
                if (valueField.getText().toString().length() > 0) {
                    // Float.parseFloat trims surrounding spaces and accepts forms such as "-3" or
                    // "Infinity", and these are stored as they are. Only text that is not a number
                    // reaches the catch.
                    try {
                        ((ImportVideoActivity) host).pitchMeter = Float.parseFloat(
                                valueField.getText().toString()
                        );
                    } catch (NumberFormatException e) {
                        valueField.setError("Please enter value.");
                        return;
                    }
                    ((ImportVideoActivity) host).pitchMeterView.setText(
                            valueField.getText() + " Meter"
                    );
                    dialog.dismiss();
                    return;
                }
                valueField.setError("Please enter value.");
                return;
            default:
                // Mirrors mode 0 for the quick-tap screen, writing pitchMeter and pitchMeterText
                // with the same empty-text and parse-error handling.
                if (valueField.getText().toString().length() > 0) {
                    try {
                        ((QuickTapMeaurment) host).pitchMeter = Float.parseFloat(Objects.requireNonNull(valueField.getText()).toString());
                    } catch (NumberFormatException e) {
                        valueField.setError("Please enter value.");
                        return;
                    }
                    ((QuickTapMeaurment) host).pitchMeterText.setText(valueField.getText() + " Meter");
                    dialog.dismiss();
                    return;
                }
                valueField.setError("Please enter value.");
        }
    }
}
