/*
 * Shows reference distances for cricket and baseball. A spinner picks the unit for the five tip
 * texts, and two tabs swap between a cricket panel and a baseball panel. When a spinner entry is
 * chosen, onItemSelected looks up the unit by position in the same units array that backs the
 * spinner and rewrites all five texts. Tab clicks are handled by listeners that receive this
 * activity and a tab code. onCreate does not call selectTab, so the layout decides which panel
 * shows first.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class BowlingTipActivity extends base.MeterTarget implements AdapterView.OnItemSelectedListener {

    public TextView bowlerTitle, pitcherTitle;
    public LinearLayout bowlerTab, pitcherTab,cricketPanel,baseballPanel;
    public Spinner sizeSpinner;
    public TextView tipText1,tipText2,tipText3,tipText4,tipText5;
    @Override
    public final boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Order matters: spinner positions index this array directly in onItemSelected, and each entry
     * must match one of the strings compared there.
     */
    public final String [] units={"Yard","Meter","Feet","Steps"};

    @Override
    public final void onBackPressed() {
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bowling_tip);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        cricketPanel = (LinearLayout) findViewById(R.id.llCricketPitch);
        baseballPanel = (LinearLayout) findViewById(R.id.llBaseballPitch);
        bowlerTab = (LinearLayout) findViewById(R.id.llBowlerDetail);
        pitcherTab = (LinearLayout) findViewById(R.id.llPitcherDetail);
        bowlerTitle = (TextView) findViewById(R.id.tvBowlerDetail);
        pitcherTitle = (TextView) findViewById(R.id.tvPitcherDetails);

        tipText1 = (TextView) findViewById(R.id.tv1);
        tipText2 = (TextView) findViewById(R.id.tv2);
        tipText3 = (TextView) findViewById(R.id.tv3);
        tipText4 = (TextView) findViewById(R.id.tv4);
        tipText5 = (TextView) findViewById(R.id.tv5);

        sizeSpinner = (Spinner) findViewById(R.id.sizeSpinner);

        // The listener is registered before the adapter is set, so when the spinner reports its
        // initial selection of position 0, onItemSelected fills the texts with the yard values.
        sizeSpinner.setOnItemSelectedListener(this);

        //Creating the ArrayAdapter instance having the units list
        ArrayAdapter aa = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,units);
        //Setting the ArrayAdapter data on the Spinner
        sizeSpinner.setAdapter(aa);

        // The first tab's listener gets code 0 and the second tab's listener gets 1.
        bowlerTab.setOnClickListener(new app.listeners.BowlingTipClickListener(this,0));
        pitcherTab.setOnClickListener(new app.listeners.BowlingTipClickListener(this,1));
    }


    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Position i comes from the spinner, whose adapter holds units, so it is always a valid
        // index.
        String selected = units[i];

        // Each branch writes the same five distances in a different unit; for example, the first
        // text reads 22 yards, 20.12 meters, 66 feet or 26 steps. A unit string missing from this
        // chain leaves the previous texts in place.
        if(selected.equals("Yard")){
            tipText1.setText("22 yards");
            tipText2.setText("19.3 yards");
            tipText3.setText("24.6 yards");
            tipText4.setText("3.33 yards");
            tipText5.setText("4 yards");
        }
        else if(selected.equals("Meter")){
            tipText1.setText("20.12 meters");
            tipText2.setText("17.68 meters");
            tipText3.setText("22.56 meters");
            tipText4.setText("3.05 meters");
            tipText5.setText("3.66 meters");
        }
        else if(selected.equals("Feet")){
            tipText1.setText("66 feet");
            tipText2.setText("58 feet");
            tipText3.setText("74 feet");
            tipText4.setText("10 feet");
            tipText5.setText("12  feet");
        }
        else if(selected.equals("Steps")){
            tipText1.setText("26 steps");
            tipText2.setText("23 steps");
            tipText3.setText("29 steps");
            tipText4.setText("4 steps");
            tipText5.setText("4.75 steps");
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Id 0 highlights the first tab and shows the cricket panel; any other id highlights the
     * second tab and shows the baseball panel. Each time, it hides the other panel and clears the
     * other tab's tint with a transparent colour.
     */
    public final void selectTab(int id) {
        if (id == 0) {
            bowlerTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4B8FFF")));
            pitcherTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));

            bowlerTitle.setTextColor(Color.parseColor("#ffffff"));
            pitcherTitle.setTextColor(Color.parseColor("#333333"));

            cricketPanel.setVisibility(View.VISIBLE);
            baseballPanel.setVisibility(View.GONE);


        } else {

            bowlerTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));
            pitcherTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EC674E")));

            bowlerTitle.setTextColor(Color.parseColor("#333333"));
            pitcherTitle.setTextColor(Color.parseColor("#ffffff"));

            cricketPanel.setVisibility(View.GONE);
            baseballPanel.setVisibility(View.VISIBLE);

        }
    }
}
