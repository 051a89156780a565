/*
 * Form screen for adding a bowler: a name, an age and two dropdowns for bowling type and bowling
 * arm, each fed from a fixed string array. Picks from the dropdowns go to BowlerSpinnerListener
 * with codes 0 and 1, and the insert button goes to InsertClickListener with code 2; each listener
 * receives this activity. Leaving by the back button or the up arrow returns RESULT_OK with the
 * launching intent.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.BowlerSpinnerListener;

import handlers.InsertClickListener;
import base.MeterTarget;

import db.DbHelper;

public class InsertBowlerDetailsActivity extends MeterTarget {
    /**
     * Both start null, and nothing in this class assigns them.
     */
    public String selectedBowlerType;
    public String selectedBowlerStyle;
    public final String[] typeOptions = {"Fast Bowling", "Spin Bowling"};
    public final String[] styleOptions = {"Right Arm", "Left Arm"};
    public DbHelper dbHelper;
    public Button insertButton;
    public TextInputEditText nameInput, ageInput;
    public TextInputLayout nameLayout, ageLayout, typeLayout;
    public AutoCompleteTextView typeDropdown, styleDropdown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_bowler_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        dbHelper = new DbHelper(this);

        // Initialize dropdowns with their respective options
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, typeOptions);
        ArrayAdapter<String> styleAdapter = new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, styleOptions);

        // Initialize UI elements
        insertButton = findViewById(R.id.btnInsert);
        nameLayout = findViewById(R.id.outBowlerName);
        ageLayout = findViewById(R.id.outBowlerAge);
        nameInput = findViewById(R.id.edBowlerName);
        ageInput = findViewById(R.id.edBowlerAge);
        typeDropdown = findViewById(R.id.atBowlerType);
        typeLayout = findViewById(R.id.outBowlerType);

        // Set adapters for dropdowns
        typeDropdown.setAdapter(typeAdapter);
        styleDropdown = findViewById(R.id.atBowlerStyle);
        styleDropdown.setAdapter(styleAdapter);

        // Set listeners for dropdowns and button
        typeDropdown.setOnItemClickListener(new BowlerSpinnerListener(this, 0));
        styleDropdown.setOnItemClickListener(new BowlerSpinnerListener(this, 1));
        insertButton.setOnClickListener(new InsertClickListener(this, 2));
    }

    /**
     * Up navigation goes through onBackPressed, so both exits give the caller the same result.
     */
    @Override
    public final boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The caller gets RESULT_OK whether or not a bowler was inserted, with the intent that started
     * this screen passed back as the data.
     */
    @Override
    public final void onBackPressed() {
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
