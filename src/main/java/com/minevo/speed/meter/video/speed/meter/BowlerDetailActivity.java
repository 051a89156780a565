/*
 * Shows a two-tab screen of bowlers and pitchers read from DbHelper, where each tab has its own
 * panel, list, add button and empty-list message. onCreate binds the views, loads both lists,
 * attaches click listeners and sets vertical layout managers. onResume reloads both lists from the
 * database and attaches fresh adapters, so the lists show changes made while the screen was
 * hidden. selectTab alone decides which panel, button and message are visible, and it reads the
 * bowlers and pitchers lists, so those must be loaded before it runs.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import db.DbHelper;

public class BowlerDetailActivity extends base.MeterTarget implements callback.ItemClickHandler {

    public FloatingActionButton addBowlerButton, addPitcherButton;
    public TextView noBowlerText, noPitcherText;
    public LinearLayout bowlerTab, pitcherTab;
    public TextView bowlerTitle, pitcherTitle;
    public RecyclerView bowlerList, pitcherList;
    /**
     * Filled by DbHelper.getBowlers and replaced, not merged, on every resume; selectTab only
     * checks whether it is empty.
     */
    public ArrayList bowlers = new ArrayList<>();
    public ArrayList pitchers = new ArrayList<>();
    public RelativeLayout bowlerPanel, pitcherPanel;
    public db.DbHelper dbHelper;
    /**
     * Tab that selectTab shows from onCreate and onResume: 0 means bowlers and any other value
     * means pitchers. It starts at 0, and nothing in this class changes it.
     */
    public int selectedTab = 0;

    @Override
    public final boolean onNavigateUp() {
        // Up navigation reuses the back handling and returns true to report the event as consumed.
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bowler_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        dbHelper = new DbHelper(BowlerDetailActivity.this);


        bowlerList = (RecyclerView) findViewById(R.id.rvBowlerDetails);
        pitcherList = (RecyclerView) findViewById(R.id.rvPitcherDetails);



        bowlerTab = (LinearLayout) findViewById(R.id.llBowlerDetail);
        pitcherTab = (LinearLayout) findViewById(R.id.llPitcherDetail);

        bowlerTitle = (TextView) findViewById(R.id.tvBowlerDetail);
        pitcherTitle = (TextView) findViewById(R.id.tvPitcherDetails);

        // Loaded before selectTab runs at the end of onCreate, because selectTab reads their
        // emptiness to show or hide the empty-list messages.
        bowlers = dbHelper.getBowlers();
        pitchers = dbHelper.getPitchers();

        addBowlerButton = (FloatingActionButton) findViewById(R.id.addBowler);
        addPitcherButton = (FloatingActionButton) findViewById(R.id.addPitcher);

        noBowlerText = (TextView) findViewById(R.id.tvNoBowler);
        noPitcherText = (TextView) findViewById(R.id.tvNoPitcher);

        bowlerPanel = (RelativeLayout) findViewById(R.id.rlBowler);
        pitcherPanel = (RelativeLayout) findViewById(R.id.rlPitcher);

        // Each listener gets this activity and a code for the view it sits on: 0 bowler tab, 1
        // pitcher tab, 2 add-bowler button, 3 add-pitcher button.
        bowlerTab.setOnClickListener(new app.listeners.BowlerDetailClickListener(this,0));
        pitcherTab.setOnClickListener(new app.listeners.BowlerDetailClickListener(this,1));
        addBowlerButton.setOnClickListener(new app.listeners.BowlerDetailClickListener(this,2));
        addPitcherButton.setOnClickListener(new app.listeners.BowlerDetailClickListener(this,3));


        selectTab(selectedTab);


        // Each list gets its own LinearLayoutManager, because one manager instance cannot be
        // attached to two RecyclerViews.
        bowlerList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bowlerList.setLayoutManager(layoutManager);

        //Pitchers List

        pitcherList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager2 =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        pitcherList.setLayoutManager(layoutManager2);


    }

    @Override
    public final void onResume() {
        super.onResume();


        // The lists are emptied and then replaced by new ones from the database, and new adapters
        // are built on the replacements instead of notifying the old ones.
        bowlers.clear();
        pitchers.clear();

        //Bowlers List

        bowlers = dbHelper.getBowlers();
        pitchers = dbHelper.getPitchers();

        // The bowler adapter also gets this activity as its item click handler and mode 0; the
        // pitcher adapter gets mode 0 and no handler.
        app.ui.RecordAdapter adapter = new app.ui.RecordAdapter(BowlerDetailActivity.this,
                bowlers, this, 0);
        bowlerList.setAdapter(adapter);


        app.ui.PitcherAdapter myAdapter = new app.ui.PitcherAdapter(pitchers, 0);
        pitcherList.setAdapter(myAdapter);

        // Called again so the empty-list messages match the freshly loaded data.
        selectTab(selectedTab);

    }



    /**
     * Id 0 shows the bowler panel, highlights its tab, shows only the add-bowler button and shows
     * the empty message when no bowlers are loaded. Any other id does the same for pitchers. The
     * fully transparent tint "#00000000" clears the highlight from the other tab.
     */
    public final void selectTab(int id) {
        if (id == 0) {

            bowlerPanel.setVisibility(View.VISIBLE);
            pitcherPanel.setVisibility(View.GONE);

            bowlerTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4B8FFF")));
            pitcherTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));

            bowlerTitle.setTextColor(Color.parseColor("#ffffff"));
            pitcherTitle.setTextColor(Color.parseColor("#333333"));

            addBowlerButton.setVisibility(View.VISIBLE);
            addPitcherButton.setVisibility(View.GONE);

            if (!bowlers.isEmpty())
                noBowlerText.setVisibility(View.GONE);
            else
                noBowlerText.setVisibility(View.VISIBLE);


        } else {

            bowlerPanel.setVisibility(View.GONE);
            pitcherPanel.setVisibility(View.VISIBLE);

            bowlerTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));
            pitcherTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EC674E")));

            bowlerTitle.setTextColor(Color.parseColor("#333333"));
            pitcherTitle.setTextColor(Color.parseColor("#ffffff"));

            addPitcherButton.setVisibility(View.VISIBLE);
            addBowlerButton.setVisibility(View.GONE);

            if (!pitchers.isEmpty()) {
                noPitcherText.setVisibility(View.GONE);
            }else{
                noPitcherText.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public final void onItemClick(int position) {

    }
}
