/*
 * Screen that only shows the warm-up and workout layout, with an up button that leaves through
 * onBackPressed.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import base.MeterTarget;

public class WarmUpAndWorkoutActivity extends MeterTarget {

    @Override
    public final boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Finishes without calling super, so back and up both simply close this screen.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warm_up_and_workout);

        setActionBar((Toolbar) findViewById(R.id.toolbar));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
