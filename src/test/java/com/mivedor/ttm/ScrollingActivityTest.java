/*
 * Tests the main activity and its song list. It also gives other tests three static helpers:
 * start() builds, sets up and drains the main looper; shown() drains again and returns the
 * fragment in frame_main; row() returns the item view at a list position. The list holds the 101
 * seeded songs, so database changes such as upJawaban must happen before start() to show up. Other
 * tests cover the toolbar and ad banner, the stored playlist and arguments after a tap, the
 * broadcast receiver's lifetime, back navigation, the menu actions and the floating button.
 */
package com.mivedor.ttm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mivedor.ttm.database.SQLHelper;
import com.mivedor.ttm.helper.SettingValue;
import com.mivedor.ttm.item.SongItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {

    static ScrollingActivity start() {
        ScrollingActivity activity = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        // Lets the fragment transactions and other work posted during setup finish before the
        // activity is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment shown(ScrollingActivity activity) {
        // Drains first, so a transaction started by the caller's last action is committed before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    static View row(ScrollingActivity activity, int position) {
        RecyclerView list = shown(activity).getView().findViewById(R.id.rvwList);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be one that is on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so a row's icon
        // can be compared with R ids.
        return shadowOf(((ImageView) row.findViewById(R.id.imgIcon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsToolbarBannerButtonAndList() {
        ScrollingActivity activity = start();
        assertEquals("android.support.v7.widget.Toolbar",
                activity.findViewById(R.id.toolbar).getClass().getName());
        assertNotNull(activity.getSupportActionBar());
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void listShowsEverySeededSongAnsweredOrNot() {
        // Song 2 is marked before start, so row 1 shows the answered form next to the unanswered
        // row 0.
        new SQLHelper(RuntimeEnvironment.getApplication()).upJawaban("2", "Tidak diketahui", 1);
        ScrollingActivity activity = start();
        RecyclerView list = shown(activity).getView().findViewById(R.id.rvwList);
        assertEquals(101, list.getAdapter().getItemCount());

        View open = row(activity, 0);
        assertEquals("Acha Septriasa", text(open, R.id.tvwTitle));
        // An unanswered row shows "Belum dijawab", piala 0 and the ic_file icon. An answered row
        // shows its artist, piala 1 and ic_piala.
        assertEquals("Belum dijawab", text(open, R.id.tvwDescription));
        assertEquals("0", text(open, R.id.tvwPiala));
        assertEquals(R.mipmap.ic_file, icon(open));

        View answered = row(activity, 1);
        assertEquals("Haruskah ku mati", text(answered, R.id.tvwTitle));
        assertEquals("Artist : Ada Band", text(answered, R.id.tvwDescription));
        assertEquals("1", text(answered, R.id.tvwPiala));
        assertEquals(R.mipmap.ic_piala, icon(answered));
    }

    @Test
    public void tapOnSongStoresPlaylistAndShowsItsPlayingScreen() {
        ScrollingActivity activity = start();
        row(activity, 3).performClick();
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof PlayingFragment);
        // Row 3 hands its SongItem, key "4", to the playing fragment under "extra.item".
        assertEquals("4", ((SongItem) fragment.getArguments().getSerializable("extra.item")).getKey());
        // The tap also stores the whole list of 101 songs as the playlist in SettingValue.
        assertEquals(101, new SettingValue(activity).getPlaylistItem().size());
    }

    @Test
    public void songTapsAreHeardOnceAndOnlyWhileResumed() {
        // setup() leaves the activity resumed. Pausing should unregister the receiver, and
        // resuming should register it once, not twice.
        ActivityController<ScrollingActivity> controller = Robolectric.buildActivity(ScrollingActivity.class).setup();
        controller.pause();
        assertEquals(0, songTapReceivers());
        controller.resume();
        assertEquals(1, songTapReceivers());
    }

    private static long songTapReceivers() {
        // Counts the app's registered receivers whose filter has the action
        // "action.show.fragment".
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getIntentFilter().hasAction("action.show.fragment")).count();
    }

    @Test
    public void backLeavesPlayingScreenForListThenClosesApp() {
        ScrollingActivity activity = start();
        row(activity, 0).performClick();
        assertTrue(shown(activity) instanceof PlayingFragment);
        // The first back pops the playing fragment and keeps the activity open; the second back
        // finishes it.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensDialogsAndWebAddresses() {
        ScrollingActivity activity = start();
        for (int id : new int[] {R.id.act_petunjuk, R.id.act_disclaimer}) {
            shadowOf(activity).clickMenuItem(id);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the dismissal run before the dialog's state is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        shadowOf(activity).clickMenuItem(R.id.act_privacy);
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // activity started by the next menu item.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://music-quiz.example/p/privacy-policy.html", web.getDataString());
        shadowOf(activity).clickMenuItem(R.id.act_terms);
        assertEquals("https://music-quiz.example/p/blog-page.html",
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.act_channel);
        // Only the start of this address is checked.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://www.youtube.com/"));
    }

    @Test
    public void floatingButtonClosesApp() {
        ScrollingActivity activity = start();
        activity.findViewById(R.id.fab).performClick();
        assertTrue(activity.isFinishing());
    }
}
