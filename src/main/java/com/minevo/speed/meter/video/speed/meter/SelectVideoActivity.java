package com.minevo.speed.meter.video.speed.meter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.k_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import permission.PermissionCompat;

import base.MeterTarget;

import app.listeners.BannerOrTickRunnable;
import app.listeners.LoadVideosTask;

import ads.AdConfig;

import java.util.ArrayList;

import app.model.VideoData;

import callback.ItemClickHandler;

public class SelectVideoActivity extends MeterTarget implements ItemClickHandler {

    /**
     * Static, so it outlives this instance; onCreate clears it so an earlier choice doesn't carry
     * over.
     */
    public static Uri selectedVideoUri;
    public final String[] readPermissions = {"android.permission.READ_EXTERNAL_STORAGE"};
    public final String[] readMediaPermissions = {"android.permission.READ_MEDIA_VIDEO"};
    public final ArrayList videoItems = new ArrayList();
    public RecyclerView videoList;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public final void onItemClick(int position) {
        // position must index videoItems, whose entries are cast to VideoData.
        selectedVideoUri = ((VideoData) this.videoItems.get(position)).uri;
        startActivity(new Intent(getApplicationContext(), ImportVideoActivity.class));
    }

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
        setContentView(R.layout.activity_select_video);

        setActionBar((Toolbar) findViewById(R.id.toolbar));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        adContainer = findViewById(R.id.ad_view_container);
        if (k_2.isNetworkConnected(this) && AdConfig.showBanner) {
            adContainer.post(new BannerOrTickRunnable(this, 14));
        }

        selectedVideoUri = null;

        videoList = findViewById(R.id.rvVideo);
        // Declares that the grid's size doesn't depend on how many items the adapter holds.
        videoList.setHasFixedSize(true);
        videoList.setLayoutManager(new GridLayoutManager(this, 2));

        boolean isPermissionGranted = false;

        // On API 33 and above, video access needs READ_MEDIA_VIDEO. Older versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionCompat.checkPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = true;
            }
        } else if (PermissionCompat.checkPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            isPermissionGranted = true;
        }

        if (!isPermissionGranted) {
            String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? this.readMediaPermissions : this.readPermissions;
            // Request code 30; a grant is picked up by onResume, which runs again after the
            // permission dialog closes.
            PermissionCompat.requestPermissions(this, permissions, 30);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        boolean isPermissionGranted = false;

        // Checked again here because the permission may have changed while the screen was away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionCompat.checkPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = true;
            }
        } else if (PermissionCompat.checkPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            isPermissionGranted = true;
        }

        // The empty check stops the videos from loading again on every resume once the list has
        // items.
        if (isPermissionGranted && this.videoItems.size() == 0) {
            new LoadVideosTask(this).execute(new Void[0]);
        }
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
