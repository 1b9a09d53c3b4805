/*
 * Hosts the app's two screens in one activity: a home list and a playing screen for one song,
 * swapped inside the main frame. onCreate sets up the toolbar, a banner ad and an interstitial ad,
 * and the database and settings helpers, then shows the home screen. Other code switches screens
 * by sending an "action.show.fragment" broadcast with a screen id and an optional SongItem. The
 * receiver is registered only between onResume and onPause, so switches happen only while the
 * activity is in the foreground. idFragment holds the last screen id and drives the back button:
 * back from the playing screen returns home, and back from anywhere else closes the activity.
 */
package com.mivedor.ttm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mivedor.ttm.database.SQLHelper;
import com.mivedor.ttm.helper.AdHelper;
import com.mivedor.ttm.helper.ConstantValue;
import com.mivedor.ttm.helper.SettingValue;
import com.mivedor.ttm.item.SongItem;
import com.mivedor.ttm.listener.OnBackPressedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ScrollingActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AdHelper.OnAdsListener {

    private AdHelper adHelper;
    private InterstitialAd interstitialAd;
    private SQLHelper db;
    private SettingValue settingVal;
    private Context context;
    private String TAG;
    protected OnBackPressedListener onBackPressedListener;
    /**
     * Last screen id, set by the broadcast receiver or by the back button; as an int field it
     * starts at 0 until either of them sets it.
     */
    private int idFragment;
    private FrameLayout frame_Ad;
    private ArrayList<SongItem> songItems;
    ProgressDialog pDialog;
    AlertDialog.Builder dialog;

    /**
     * Only stores the listener; onBackPressed in this class never calls it.
     */
    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    final String TAG_ID = "id";
    final String TAG_JUDUL = "judul";
    final String TAG_ARTIST = "artist";
    final String TAG_FILE = "file";
    final String TAG_JAWABAN = "jawaban";
    final String TAG_OLEH = "oleh";
    final String TAG_PIALA = "piala";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The banner is built in code and added to the banner container; SMART_BANNER makes it fit
        // the screen width.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        AdView mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial starts loading here, but this class never calls show on it.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);

        db = new SQLHelper(getApplicationContext());
        settingVal = new SettingValue(getApplicationContext());

        // The floating button closes the activity rather than opening another screen.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Home is shown directly, without a broadcast, so idFragment keeps its default value here.
        showFragment(ConstantValue.IntegerValue.FRAGMENT_HOME, null);
    }

    /**
     * Returning false tells the navigation view the item was not handled, so no drawer item is
     * ever marked as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known menu id opens a dialog or an external view intent, and the call then still
        // falls through to the superclass, whose result is returned; other ids do nothing here.
        int id = item.getItemId();

        if (id == R.id.act_petunjuk){
            DialogPetunjuk();
        }else if (id == R.id.act_privacy){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://music-quiz.example/p/privacy-policy.html"));
            startActivity(intent);
        }else if (id == R.id.act_terms){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://music-quiz.example/p/blog-page.html"));
            startActivity(intent);
        }else if (id == R.id.act_disclaimer){
            DialogDisclaimer();
        }else if (id == R.id.act_channel){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/YOUR_CHANNEL_ID/"));
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    // 0 = home list, 1 = playing screen for the given song
    private void showFragment(int id, Object o) {
        // An unknown id leaves fragment null, so nothing is committed and the current screen
        // stays. For the playing screen the object is passed to PlayingFragment.newInstance as it
        // is, and it may be null.
        Fragment fragment = null;
        try {
            switch (id){
                case ConstantValue.IntegerValue.FRAGMENT_HOME:
                    fragment = HomeFragment.newInstance();
                    break;
                case ConstantValue.IntegerValue.FRAGMENT_PLAYING:
                    fragment = PlayingFragment.newInstance(o);
                    break;
            }
            if (fragment != null) {
                // replace removes whatever fragment is in frame_main before adding the new one, so
                // only one screen is attached there at a time.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_main, fragment)
                        .commit();
            }
        } catch (Exception ex) {
            // Any exception from building or committing the fragment is printed and swallowed, and
            // the previous screen stays on display.
            ex.printStackTrace();
        }
    }

    /**
     * Listens only for the "action.show.fragment" action.
     */
    private void createReceiver() {
        IntentFilter filter = new IntentFilter("action.show.fragment");
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this register call and the unregister call in onPause must stay paired.
        createReceiver();
        if (adHelper != null) {
            adHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
        if (adHelper != null) {
            adHelper.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adHelper != null) {
            adHelper.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Any id other than the playing screen, including the starting default, closes the
        // activity. From the playing screen the home list is shown and idFragment is reset, so a
        // second back press closes the activity.
        if (idFragment != ConstantValue.IntegerValue.FRAGMENT_PLAYING) {
            finish();
        } else {
            showFragment(ConstantValue.IntegerValue.FRAGMENT_HOME, null);
            idFragment = ConstantValue.IntegerValue.FRAGMENT_HOME;
        }
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and null actions are ignored, and of the actions only
            // "action.show.fragment" is handled.
            if (intent == null) return;
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case "action.show.fragment":
                    // A missing "extra.fragment" falls back to the home screen, and a missing
                    // "extra.item" gives null, which showFragment passes on as it is. For example,
                    // an intent with the playing id and a SongItem opens the playing screen for
                    // that song and sets idFragment to the playing id.
                    int id = intent.getIntExtra("extra.fragment", ConstantValue.IntegerValue.FRAGMENT_HOME);
                    SongItem item = (SongItem) intent.getSerializableExtra("extra.item");
                    showFragment(id, item);
                    // Recorded after showFragment so that onBackPressed knows which screen the
                    // broadcast asked for.
                    idFragment = id;
                    break;
            }
        }
    };

    /**
     * Shows the dialog_petunjuk layout in a dialog that tapping outside or pressing back cannot
     * close; only OK dismisses it. Each call replaces the builder stored in the shared dialog
     * field.
     */
    private void DialogPetunjuk() {
        dialog = new AlertDialog.Builder(ScrollingActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_petunjuk, null);
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Works the same way as DialogPetunjuk, but uses the dialog_disclaimer layout.
     */
    private void DialogDisclaimer() {
        dialog = new AlertDialog.Builder(ScrollingActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_disclaimer, null);
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The AdHelper callbacks are accepted here but take no action.
     */
    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
