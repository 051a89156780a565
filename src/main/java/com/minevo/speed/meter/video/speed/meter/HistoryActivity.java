/*
 * Lists saved history records for cricket or baseball, chosen with two tabs, and shows a message
 * when the chosen game has none. onCreate first loads history for the game type stored under
 * "gameType" in the "MySharedPref" preferences. selectTab(0) then replaces it with cricket history
 * and attaches an adapter, after which onCreate attaches a second adapter over that same cricket
 * list. Each time selectTab runs, it reloads entries from DbHelper and builds a new RecordAdapter.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import db.DbHelper;

public class HistoryActivity extends base.MeterTarget implements callback.ItemClickHandler {

    public TextView bowlerTitle, pitcherTitle, noDataText;
    public LinearLayout bowlerTab, pitcherTab;
    public RecyclerView historyList;
    /**
     * Replaced, not refilled, on each load, so the adapter must be rebuilt to show new data.
     */
    public ArrayList entries = new ArrayList<>();
    public db.DbHelper dbHelper;

    @Override
    public final boolean onNavigateUp() {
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
        setContentView(R.layout.activity_history);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        dbHelper = new DbHelper(this);

        // Mode 0 is Context.MODE_PRIVATE, and a missing "gameType" key yields an empty string.
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref",
                0); // 0 - for private mode
        sharedPreferences.edit();

        String history = sharedPreferences.getString("gameType", "");
        entries = dbHelper.getHistory(history);


        historyList = (RecyclerView) findViewById(R.id.rvHistoryList);

        bowlerTab = (LinearLayout) findViewById(R.id.llBowlerDetail);
        pitcherTab = (LinearLayout) findViewById(R.id.llPitcherDetail);

        bowlerTitle = (TextView) findViewById(R.id.tvBowlerDetail);
        pitcherTitle = (TextView) findViewById(R.id.tvPitcherDetails);

        noDataText = (TextView) findViewById(R.id.tvNoData);

        // Needs historyList, the tabs and noDataText bound above, so it cannot move earlier in
        // onCreate.
        selectTab(0);

        historyList.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);


        // Uses RecordAdapter mode 2, with this activity as the item click handler.
        app.ui.RecordAdapter adapter = new app.ui.RecordAdapter(HistoryActivity.this,
                entries, this, 2);
        historyList.setAdapter(adapter);

        bowlerTab.setOnClickListener(new app.listeners.HistoryClickListener(this, 0));
        pitcherTab.setOnClickListener(new app.listeners.HistoryClickListener(this, 1));


    }

    /**
     * Id 0 loads "Cricket" history and highlights the first tab; any other id loads "Baseball" and
     * highlights the second. Both branches build a fresh RecordAdapter on the new list.
     */
    public final void selectTab(int id) {
        if (id == 0) {

            bowlerTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4B8FFF")));
            pitcherTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));

            bowlerTitle.setTextColor(Color.parseColor("#ffffff"));
            pitcherTitle.setTextColor(Color.parseColor("#333333"));

            entries.clear();

            entries = dbHelper.getHistory("Cricket");

            app.ui.RecordAdapter adapter = new app.ui.RecordAdapter(HistoryActivity.this,
                    entries, this, 2);
            historyList.setAdapter(adapter);

        } else {

            bowlerTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));
            pitcherTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EC674E")));

            bowlerTitle.setTextColor(Color.parseColor("#333333"));
            pitcherTitle.setTextColor(Color.parseColor("#ffffff"));

            entries.clear();

            entries = dbHelper.getHistory("Baseball");

            app.ui.RecordAdapter adapter = new app.ui.RecordAdapter(HistoryActivity.this,
                    entries, this, 2);
            historyList.setAdapter(adapter);

        }

        // Decided after the reload, so the message matches the game just shown.
        if (!entries.isEmpty()) {
            noDataText.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onItemClick(int position) {

    }
}
