/*
 * Home screen: logs an analytics event, hooks up Play Core in-app updates, makes sure a game type
 * is chosen and video read access is granted, and routes menu taps to other screens. The update
 * manager comes from a shared component created once under a class lock. The install listener is
 * added to the manager's registry in onCreate and removed in onDestroy, both times under the same
 * two locks taken in the same order, and update info is requested again on every resume. onResume
 * may also load an interstitial ad when AdConfig allows it. Menu buttons share
 * MainMenuClickListener with codes 0 to 8, and openScreen maps codes 1 to 6 to activities.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b0_2;
import androidx.lifecycle.k_2;

import com.minevo.speed.meter.video.speed.meter.AdsIntegration.AboutUsActivity;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.ExitScreen;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.PurchaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateLogger;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.InstallListenerRegistry;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.listeners.AppUpdateSuccessListener;
import app.listeners.MainActivityListener;
import app.listeners.MainMenuClickListener;
import app.listeners.SportSelectListener;

import ads.InterstitialCallback;

import permission.PermissionCompat;

import base.MeterTarget;

import ads.AdConfig;

public class MainActivity extends MeterTarget {
    public MaterialCardView quickTapButton, videoMeasurementButton, dietPlanButton, workoutButton;
    public LinearLayout bowlerDetailButton, historyButton, bowlerReportButton, bowlingTipsButton, settingButton;
    public RelativeLayout cricketLayout, baseballLayout;
    public ImageView cricketIcon, baseballIcon;
    public AppUpdateManager appUpdateManager;
    public b0_2 prefs;
    /**
     * onCreate replaces this with the stored game type; an empty value means none has been chosen
     * yet.
     */
    public String gameType = "";
    /**
     * Set to null in onResume when k_2.q is true; a null value lets onResume start a new load.
     */
    public InterstitialAd interstitialAd;
    public int requestedScreen = 0;
    public FirebaseAnalytics analytics;
    public MainActivityListener installListener;
    /**
     * TIRAMISU and later use READ_MEDIA_VIDEO and earlier versions use READ_EXTERNAL_STORAGE, as
     * chosen in hasStoragePermission and requestStoragePermission.
     */
    public final String[] legacyPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    public final String[] mediaPermissions = new String[]{"android.permission.READ_MEDIA_VIDEO"};
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set up the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);


        setActionBar(toolbar);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("BowlingSpeedMainPageId", "onCreate");
        analytics.logEvent("BowlingSpeedMainLoaded", bundle);

        // Obtain the shared update manager, then register the install listener
        AppUpdateComponent component;
        // Creates the shared instance in AppUpdateManagerFactory.component once, under the class
        // lock, so concurrent callers see one instance. It uses the application context and falls
        // back to this activity only when that is null.
        synchronized (AppUpdateManagerFactory.class) {
            if (AppUpdateManagerFactory.component == null) {
                Context applicationContext = getApplicationContext();
                AppUpdateLogger logger = new AppUpdateLogger(applicationContext == null ? this : applicationContext);
                AppUpdateManagerFactory.component = new AppUpdateComponent(logger);
            }
            component = AppUpdateManagerFactory.component;
        }
        appUpdateManager = component.managerProvider.get();
        installListener = new MainActivityListener(this);
        // The info task starts before the listener is registered, and its success handler (code 1)
        // is attached afterwards; a Task still calls success listeners that are added after it has
        // already completed.
        Task managerInfoTask = appUpdateManager.getAppUpdateInfo();
        // Locks are taken manager first, then registry, the same order onDestroy uses, so
        // registration and removal cannot deadlock against each other.
        synchronized (appUpdateManager) {
            InstallListenerRegistry registry = appUpdateManager.registry;
            synchronized (registry) {
                registry.logger.log("registerListener");
                // installListener was assigned just above, so this check does not throw here.
                if (installListener == null) {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                registry.listeners.add(installListener);
                registry.updateRegistration();
            }
        }
        managerInfoTask.addOnSuccessListener(new AppUpdateSuccessListener(this, 1));

        // Check game type and show dialog if not set
        prefs = new b0_2(this);
        gameType = prefs.getGameType();
        // An empty stored game type sends the first run down this path: a chooser that cannot be
        // cancelled is shown, and the permission request below is skipped this time.
        if (gameType.equals("")) {
            // Initialize and display game type dialog
            Dialog gameTypeDialog = new Dialog(this);
            gameTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            gameTypeDialog.setContentView(R.layout.game_type_dalog);
            gameTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            gameTypeDialog.setCancelable(false);

            cricketIcon = gameTypeDialog.findViewById(R.id.ivCricketType);
            baseballIcon = gameTypeDialog.findViewById(R.id.ivBaseballType);
            cricketLayout = gameTypeDialog.findViewById(R.id.rlCricketType);
            baseballLayout = gameTypeDialog.findViewById(R.id.rlBaseballType);

            // gameType is empty inside this branch, so the else path runs and baseball starts
            // checked.
            if (gameType.equals("Cricket")) {
                cricketIcon.setImageResource(R.drawable.ic_check_circle);
                baseballIcon.setImageResource(R.drawable.ic_unchecked);
            } else {
                cricketIcon.setImageResource(R.drawable.ic_unchecked);
                baseballIcon.setImageResource(R.drawable.ic_check_circle);
            }

            // The dialog and a choice index (0 for cricket, 1 for baseball) go to
            // SportSelectListener.
            cricketLayout.setOnClickListener(new SportSelectListener(this, gameTypeDialog, 0));
            baseballLayout.setOnClickListener(new SportSelectListener(this, gameTypeDialog, 1));
            gameTypeDialog.show();
        } else if (!hasStoragePermission()) {
            requestStoragePermission();
        }

        // Initialize and set up main menu buttons and their listeners
        quickTapButton = findViewById(R.id.btnQuickTapMeasurement);
        bowlerDetailButton = findViewById(R.id.btnBowlerDetail);
        historyButton = findViewById(R.id.btnHistory);
        videoMeasurementButton = findViewById(R.id.btnVideoMeasurement);
        bowlerReportButton = findViewById(R.id.btnBowlerReport);
        bowlingTipsButton = findViewById(R.id.btnBowlingTips);
        settingButton = findViewById(R.id.btnSetting);
        dietPlanButton = findViewById(R.id.btnBowlerDietPlan);
        workoutButton = findViewById(R.id.btnBowlerWorkout);

        // Set click listeners for main menu buttons
        quickTapButton.setOnClickListener(new MainMenuClickListener(this, 0));
        videoMeasurementButton.setOnClickListener(new MainMenuClickListener(this, 1));
        bowlerDetailButton.setOnClickListener(new MainMenuClickListener(this, 2));
        historyButton.setOnClickListener(new MainMenuClickListener(this, 3));
        bowlerReportButton.setOnClickListener(new MainMenuClickListener(this, 4));
        settingButton.setOnClickListener(new MainMenuClickListener(this, 5));
        bowlingTipsButton.setOnClickListener(new MainMenuClickListener(this, 6));
        dietPlanButton.setOnClickListener(new MainMenuClickListener(this, 7));
        workoutButton.setOnClickListener(new MainMenuClickListener(this, 8));
    }

    @Override
    public final boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back never finishes this screen directly: it opens PurchaseActivity when k_2.q(this) is
     * false and ExitScreen when it is true.
     */
    @Override
    public final void onBackPressed() {
        if (!k_2.q(this)) {
            startActivity(new Intent(this, PurchaseActivity.class));
        } else {
            startActivity(new Intent(this, ExitScreen.class));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the info item is handled here; any other item falls through to the default
        // handling.
        if (item.getItemId() == R.id.action_info) {
            Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When k_2.q is true for the application context, an ad already held is discarded.
        if (k_2.q(getApplicationContext()) && interstitialAd != null) {
            interstitialAd = null;
        }
        Task managerInfoTask = appUpdateManager.getAppUpdateInfo();
        managerInfoTask.addOnSuccessListener(new AppUpdateSuccessListener(this, 0));

        // A load starts only with a network connection, k_2.q false, AdConfig.showInterstitial set
        // and no ad held. An interstitialCount of 0 means no cap; with a count of 3, a shown count
        // of 2 still loads and a shown count of 3 stops loading.
        if (k_2.isNetworkConnected(this) && !k_2.q(getApplicationContext()) && AdConfig.showInterstitial && interstitialAd == null) {
            if (AdConfig.interstitialCount == 0 || AdConfig.interstitialShownCount < AdConfig.interstitialCount) {
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialCallback(this, 1));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onDestroy() {
        // Removal uses the same listener instance and the same manager-then-registry locking as
        // registration in onCreate.
        if (installListener != null) {
            synchronized (appUpdateManager) {
                InstallListenerRegistry registry = appUpdateManager.registry;
                synchronized (registry) {
                    registry.logger.log("unregisterListener");
                    registry.listeners.remove(installListener);
                    registry.updateRegistration();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Request code 30 marks this request in the permission result callback.
     */
    public final void requestStoragePermission() {
        String[] permissions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
                mediaPermissions : legacyPermissions;
        PermissionCompat.requestPermissions(this, permissions, 30);
    }

    /**
     * Only the permission for the running platform version is checked, so a grant of the other
     * permission does not count.
     */
    public final boolean hasStoragePermission() {
        int permissionResult = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
                PermissionCompat.checkPermission(this, "android.permission.READ_MEDIA_VIDEO") :
                PermissionCompat.checkPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        return permissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Codes 1 to 6 open quick tap, video selection, bowler details, history, bowler report and
     * settings, and any other code does nothing. CLEAR_TOP brings an instance already in the task
     * to the front and closes the activities above it.
     */
    public final void openScreen(int screenType) {
        if (screenType == 1) {
            Intent intent1 = new Intent(getApplicationContext(), QuickTapMeaurment.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        } else if (screenType == 2) {
            Intent intent2 = new Intent(getApplicationContext(), SelectVideoActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent2);
        } else if (screenType == 3) {
            Intent intent3 = new Intent(getApplicationContext(), BowlerDetailActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent3);
        } else if (screenType == 4) {
            Intent intent4 = new Intent(getApplicationContext(), HistoryActivity.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent4);
        } else if (screenType == 5) {
            Intent intent5 = new Intent(getApplicationContext(), BowlerReportActivity.class);
            intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent5);
        } else if (screenType == 6) {
            Intent intent6 = new Intent(getApplicationContext(), SettingActivity.class);
            intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent6);
        }
    }
}
