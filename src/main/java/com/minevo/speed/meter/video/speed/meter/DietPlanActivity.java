/*
 * Shows a static diet-plan layout under a toolbar whose up button closes the screen, with no data
 * loaded.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

public class DietPlanActivity extends base.MeterTarget {

    @Override
    public final boolean onNavigateUp() {
        // Up navigation reuses the back handling, which here only calls finish, and returning true
        // marks the event handled.
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plan);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

    }
}
