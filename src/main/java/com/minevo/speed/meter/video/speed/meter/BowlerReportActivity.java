/*
 * Builds a per-date report of minimum, average and maximum scores and shows it in one list, with
 * two tabs to switch between cricket and baseball data. For each date from DbHelper.getDates, the
 * three helpers each fetch that date's scores and format them to at most two decimals, and the
 * results fill one ReportData row. onCreate first fills rows for the game type kept in the session
 * store. switchTab(0) then clears those rows and rebuilds them for "Cricket", so cricket data
 * appears first. Each rebuild attaches a new PitcherAdapter in mode 1.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.PitcherAdapter;

import db.DbHelper;

import app.model.ReportData;

public class BowlerReportActivity extends base.MeterTarget {

    public RecyclerView reportList;
    public TextView bowlerTitle, pitcherTitle, noReportText;
    public LinearLayout bowlerTab, pitcherTab;
    public DbHelper dataHelper;
    /**
     * Supplies the stored game type used for the first row build in onCreate.
     */
    public b0_2 sessionStore;
    public ArrayList dates = new ArrayList<>();

    @Override
    public final boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Back closes the screen with finish alone, without the default back handling.
        finish();
    }

    /**
     * Final, so each tab switch clears and refills the same list object; only its contents change.
     */
    public final ArrayList rows = new ArrayList<>();

    /**
     * Returns the smallest score for the date, formatted with "#.##": for example, 7.0 becomes "7"
     * and 12.456 becomes "12.46". Any exception, such as Collections.min on an empty list, yields
     * the literal "0.0", which does not go through the format.
     */
    public final String getMin(String date) {
        try {
            ArrayList scores = dataHelper.getScores(date);
            DecimalFormat df2 = new DecimalFormat("#.##");
            String finalScore = df2.format(Collections.min(scores));
            return finalScore;
        } catch (Exception e) {
            return "0.0";
        }
    }

    /**
     * Works like getMin but uses Collections.max, with the same "0.0" fallback when the date has
     * no scores or the lookup throws.
     */
    public final String getMax(String date) {
        try {
            ArrayList scores = dataHelper.getScores(date);
            DecimalFormat df2 = new DecimalFormat("#.##");
            String finalScore = df2.format(Collections.max(scores));
            return finalScore;
        } catch (Exception e) {
            return "0.0";
        }
    }


    /**
     * Sums the scores as doubles and divides by their count: for example, 120.5, 130.0 and 135.25
     * give 385.75 / 3 = 128.583…, formatted as "128.58". An empty list returns "0.0" before any
     * division. Unlike getMin and getMax, this method catches no exceptions, so an element that is
     * not a Double makes the cast throw.
     */
    public final String getAverage(String date) {
        ArrayList scores = dataHelper.getScores(date);
        DecimalFormat df2;
        if (scores.size() > 0) {
            double sum = 0;
            for (int i = 0; i < scores.size(); i++) {
                sum = sum + (double) scores.get(i);
            }
            df2 = new DecimalFormat("#.##");
            return df2.format(sum / scores.size());
        } else {
            return "0.0";
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bowler_report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        dataHelper = new DbHelper(BowlerReportActivity.this);
        sessionStore = new b0_2(this);
        reportList = (RecyclerView) findViewById(R.id.rvBowlerList);

        bowlerTab = (LinearLayout) findViewById(R.id.llBowlerDetail);
        pitcherTab = (LinearLayout) findViewById(R.id.llPitcherDetail);
        bowlerTitle = (TextView) findViewById(R.id.tvBowlerDetail);
        pitcherTitle = (TextView) findViewById(R.id.tvPitcherDetails);
        noReportText = (TextView) findViewById(R.id.tvNoReport);

        dates = dataHelper.getDates(sessionStore.getGameType());

        // Each date costs three getScores calls, one per helper.
        for (int i = 0; i < dates.size(); i++) {
            ReportData data = new ReportData();
            data.date = (String) dates.get(i);
            data.min = getMin((String) dates.get(i));
            data.average = getAverage((String) dates.get(i));
            data.max = getMax((String) dates.get(i));
            rows.add(data);
        }

        reportList.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        reportList.setLayoutManager(layoutManager);
        // Every report list in this class uses PitcherAdapter mode 1.
        PitcherAdapter adapter = new PitcherAdapter(rows,1);
        reportList.setAdapter(adapter);

        // Also sets the empty-report message, which nothing earlier in onCreate sets.
        switchTab(0);

        bowlerTab.setOnClickListener(new app.listeners.BowlerReportClickListener(this, 0));
        pitcherTab.setOnClickListener(new app.listeners.BowlerReportClickListener(this, 1));

    }

    /**
     * Id 0 loads cricket dates and highlights the first tab; any other id loads baseball dates and
     * highlights the second. Both branches clear dates and rows before rebuilding, so rows never
     * mixes the two games.
     */
    public final void switchTab(int id) {

        if (id == 0) {
            bowlerTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4B8FFF")));
            pitcherTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));

            bowlerTitle.setTextColor(Color.parseColor("#ffffff"));
            pitcherTitle.setTextColor(Color.parseColor("#333333"));


            dates.clear();
            rows.clear();

            dates = dataHelper.getDates("Cricket");
            for (int i = 0; i < dates.size(); i++) {
                ReportData data = new ReportData();
                data.date = (String) dates.get(i);
                data.min = getMin((String) dates.get(i));
                data.average = getAverage((String) dates.get(i));
                data.max = getMax((String) dates.get(i));
                rows.add(data);
            }
            PitcherAdapter adapter = new PitcherAdapter(rows,1);
            reportList.setAdapter(adapter);


        } else {

            bowlerTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));
            pitcherTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EC674E")));

            bowlerTitle.setTextColor(Color.parseColor("#333333"));
            pitcherTitle.setTextColor(Color.parseColor("#ffffff"));


            dates.clear();
            rows.clear();

            dates = dataHelper.getDates("Baseball");
            for (int i = 0; i < dates.size(); i++) {
                ReportData data = new ReportData();
                data.date = (String) dates.get(i);
                data.min = getMin((String) dates.get(i));
                data.average = getAverage((String) dates.get(i));
                data.max = getMax((String) dates.get(i));
                rows.add(data);
            }
            PitcherAdapter adapter = new PitcherAdapter(rows,1);
            reportList.setAdapter(adapter);
        }

        // Checked after the rebuild, so the message follows whichever game was just loaded.
        if(rows.size()>0)
            noReportText.setVisibility(View.GONE);
        else
            noReportText.setVisibility(View.VISIBLE);

    }
}
