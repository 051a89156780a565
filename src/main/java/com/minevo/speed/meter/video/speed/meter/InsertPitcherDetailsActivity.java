/*
 * Form screen for adding a pitcher, laid out like the bowler screen: both dropdowns offer Right
 * and Left, picks go to PitcherSpinnerListener with codes 0 and 1, and the insert button uses
 * InsertClickListener with code 3. Views are found by the bowler ids, such as outBowlerName and
 * edBowlerAge, inside activity_insert_pitcher_details. Back and up both return RESULT_OK with the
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

import app.listeners.PitcherSpinnerListener;

import handlers.InsertClickListener;
import base.MeterTarget;

import db.DbHelper;

public class InsertPitcherDetailsActivity extends MeterTarget {
    /**
     * Both start null, and nothing in this class assigns them.
     */
    public String selectedPitcherType;
    public String selectedPitcherStyle;
    public final String[] handOptions = {"Right", "Left"};
    public final String[] styleOptions = {"Right", "Left"};
    public DbHelper dbHelper;
    public Button insertButton;
    public TextInputEditText nameInput, ageInput;
    public TextInputLayout nameLayout, ageLayout, typeLayout;
    public AutoCompleteTextView typeDropdown, styleDropdown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_pitcher_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        dbHelper = new DbHelper(this);

        // Initialize dropdown adapters
        ArrayAdapter<String> handAdapter = new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, handOptions);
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
        typeDropdown.setAdapter(handAdapter);
        styleDropdown = findViewById(R.id.atBowlerStyle);
        styleDropdown.setAdapter(styleAdapter);

        // Set listeners for dropdowns and insert button
        typeDropdown.setOnItemClickListener(new PitcherSpinnerListener(this, 0));
        styleDropdown.setOnItemClickListener(new PitcherSpinnerListener(this, 1));
        // The shared listener class gets code 3 here and code 2 on the bowler screen.
        insertButton.setOnClickListener(new InsertClickListener(this, 3));
    }

    /**
     * Routes up navigation through onBackPressed so that both exits behave the same.
     */
    @Override
    public final boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Always RESULT_OK, whether or not a pitcher was inserted.
     */
    @Override
    public final void onBackPressed() {
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
