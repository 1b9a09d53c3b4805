/*
 * Drives the playing screen for seeded song 4 through the real activity. open() starts
 * ScrollingActivity, taps row 3 and keeps the view of the fragment then shown. The small helpers
 * find views on that screen, click and then drain the main looper, or move the looper's clock
 * forward. Before each test the shadow media player reports every source as 100 seconds long, so
 * seek percentages and shown times line up with whole seconds. Tests cover the locked and answered
 * views, play and pause, progress and seeking, answer checks against the database, and the return
 * to the list when the song ends.
 */
package com.mivedor.ttm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mivedor.ttm.database.SQLHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayingFragmentTest {

    private ScrollingActivity activity;
    private View screen;

    @Before
    public void songsLastOneHundredSeconds() {
        // MediaInfo takes a duration of 100000 ms and a preparation delay of 0. With that length,
        // one percent of the seek bar is exactly one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
    }

    // Song 4, "Surga cinta" by Ada Band, at row 3 of the list.
    private void open() {
        activity = ScrollingActivityTest.start();
        ScrollingActivityTest.row(activity, 3).performClick();
        // shown() drains the looper first, so the tap's fragment transaction has been committed
        // before the view is read.
        screen = ScrollingActivityTest.shown(activity).getView();
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        // Drains the looper so the work a click posts has run before the test asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void wait(int millis) {
        // Advances the looper clock and runs every task due in that span. This is what moves
        // playback and the progress updates forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String answer(String text) {
        ((EditText) view(R.id.txtJawaban)).setText(text);
        click(R.id.btnJawaban);
        // Gives back the text of the newest toast, so each answer can be checked against the reply
        // it produced.
        return ShadowToast.getTextOfLatestToast();
    }

    // A column of song 4 as the database holds it.
    private String stored(String column) {
        // A fresh SQLHelper on the activity's context opens the same database the screen writes
        // to. This shows what was actually stored, not what the screen displays.
        return DatabaseUtils.stringForQuery(new SQLHelper(activity).getReadableDatabase(),
                "SELECT " + column + " FROM tbllagu WHERE id = ?", new String[] {"4"});
    }

    @Test
    public void unansweredSongHidesLyricsAndAsksForTheTitle() {
        open();
        assertEquals(View.GONE, view(R.id.rvwList).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.imgIcon).getVisibility());
        assertEquals(R.drawable.cd_play,
                shadowOf(((ImageView) view(R.id.imgIcon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, view(R.id.frmJawaban).getVisibility());
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
    }

    @Test
    public void answeredSongShowsItsLyricLines() {
        // Song 4 is updated before the screen opens, so the fragment starts in its answered state.
        new SQLHelper(RuntimeEnvironment.getApplication()).upJawaban("4", "Tidak diketahui", 1);
        open();
        RecyclerView lyrics = (RecyclerView) view(R.id.rvwList);
        assertEquals(View.VISIBLE, lyrics.getVisibility());
        assertEquals(View.GONE, view(R.id.imgIcon).getVisibility());
        assertEquals(View.GONE, view(R.id.frmJawaban).getVisibility());
        // The three rows match the three lines that readLine gives for the song's text asset.
        assertEquals(3, lyrics.getAdapter().getItemCount());
        assertEquals("Surga cinta",
                ((TextView) lyrics.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void playPauseAndPlayAgainResumes() {
        open();
        click(R.id.btnPlay);
        assertEquals(View.VISIBLE, view(R.id.btnPause).getVisibility());
        assertEquals(View.GONE, view(R.id.btnPlay).getVisibility());
        // Trace: playback starts at 0, and after 1.8 s the position is about 1.8 s.
        wait(1800);
        click(R.id.btnPause);
        assertEquals(View.VISIBLE, view(R.id.btnPlay).getVisibility());
        assertEquals(View.GONE, view(R.id.btnPause).getVisibility());
        // While paused the 5 s pass without moving the position.
        wait(5000);
        click(R.id.btnPlay);
        assertEquals(View.VISIBLE, view(R.id.btnPause).getVisibility());
        wait(900);
        // About 1.8 s + 0.9 s = 2.7 s shows as "0:02" because seconds are cut down to whole
        // values. A restart from zero would show "0:00" instead.
        assertEquals("0:02", text(R.id.tvwIncrease));
    }

    @Test
    public void progressMovesSeekBarAndTimes() {
        open();
        click(R.id.btnPlay);
        wait(2700);
        // After 2.7 s of 100 s: elapsed shows 0:02, and remaining is 97.3 s, shown as 1:37. The
        // seek bar shows 2, from 2.7 percent cut down.
        assertEquals("0:02", text(R.id.tvwIncrease));
        assertEquals("1:37", text(R.id.tvwDecrease));
        assertEquals(2, ((SeekBar) view(R.id.seekProgress)).getProgress());
    }

    @Test
    public void releasingSeekBarSeeksToItsPercentage() {
        open();
        click(R.id.btnPlay);
        SeekBar seek = (SeekBar) view(R.id.seekProgress);
        seek.setProgress(50);
        // The listener is called directly, as a finger lifting off the bar would. Its progress of
        // 50 becomes 50% of 100000 ms, which is 50000 ms.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        wait(900);
        // 50 s plus the 0.9 s waited still shows as 0:50.
        assertEquals("0:50", text(R.id.tvwIncrease));
        assertEquals(50, seek.getProgress());
    }

    @Test
    public void rightAnswerEarnsTrophyAndListShowsIt() {
        open();
        // A leading space and different letter case still count as the right answer.
        assertEquals("Selamat Jawaban anda benar", answer(" SURGA Cinta"));
        assertEquals("1", stored("piala"));
        assertEquals("Tidak diketahui", stored("oleh"));
        // Back returns to the list, which shows song 4 at row 3 after the answer.
        activity.onBackPressed();
        View listed = ScrollingActivityTest.row(activity, 3);
        assertEquals("Surga cinta", ((TextView) listed.findViewById(R.id.tvwTitle)).getText().toString());
    }

    @Test
    public void wrongOrEmptyAnswerIsRefused() {
        open();
        assertEquals("Maaf, Jawaban anda salah", answer("Surga"));
        // Whitespace alone is treated as an empty answer. The stored piala stays 0 after both
        // refusals.
        assertEquals("Jawaban tidak boleh kosong", answer("   "));
        assertEquals("0", stored("piala"));
    }

    @Test
    public void songEndResetsButtonsAndBringsListBack() {
        open();
        click(R.id.btnPlay);
        // The play button is kept now, because the screen is replaced by the list once the song
        // ends.
        View play = view(R.id.btnPlay);
        // 101 s is past the 100 s length, so the completion handling has run.
        wait(101000);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertTrue(ScrollingActivityTest.shown(activity) instanceof HomeFragment);
    }
}
