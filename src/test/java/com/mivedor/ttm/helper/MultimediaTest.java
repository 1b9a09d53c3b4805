/*
 * Tests how Multimedia moves through a three-song playlist under each repeat and shuffle mode,
 * plus song end, seeking and stopping. The state lives in SettingValue, which Multimedia reads
 * through the same context. Setup stores three 10-second songs and a play status. playing() stores
 * the current item and then builds a Multimedia; moved() makes a move and reads back the new
 * current key. Unless a test sets it, the repeat mode is the unset default, REPEAT_ALL.
 */
package com.mivedor.ttm.helper;

import static com.mivedor.ttm.helper.ConstantValue.IntegerValue.DIRECTION_NEXT;
import static com.mivedor.ttm.helper.ConstantValue.IntegerValue.DIRECTION_PREVIOUS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MultimediaTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SettingValue setting = new SettingValue(context);

    @Before
    public void threeSongsOfTenSeconds() {
        // Every source reports 10000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        setting.setPlaylistItem(new ArrayList<>(Arrays.asList(
                SettingValueTest.song("1", "Adaband_Haruskahkumati.mid"),
                SettingValueTest.song("2", "Adaband_Manusiabodoh.mid"),
                SettingValueTest.song("3", "Adaband_Surgacinta.mid"))));
        setting.setMediaRunnable(ConstantValue.IntegerValue.STATUS_PLAY);
    }

    private Multimedia playing(String key) {
        // Keys "1" to "3" sit at indices 0 to 2, so the index is the key minus one.
        setting.setPlayingItem(setting.getPlaylistItem().get(Integer.parseInt(key) - 1));
        return new Multimedia(context);
    }

    private String moved(Multimedia multimedia, int direction) {
        multimedia.moveAudio(direction);
        return setting.getPlayingItem().getKey();
    }

    @Test
    public void repeatAllWrapsBothWays() {
        // Trace: the next song after 3 wraps to 1, the previous song before 1 wraps to 3, and the
        // next song after 1 is simply 2.
        assertEquals("1", moved(playing("3"), DIRECTION_NEXT));
        assertEquals(ConstantValue.IntegerValue.STATUS_PLAY, setting.getPlayingStatus());
        assertEquals("3", moved(playing("1"), DIRECTION_PREVIOUS));
        assertEquals("2", moved(playing("1"), DIRECTION_NEXT));
    }

    @Test
    public void repeatNoStopsAfterTheLastSong() {
        setting.setRepeatId(ConstantValue.IntegerValue.REPEAT_NO);
        assertEquals("3", moved(playing("2"), DIRECTION_NEXT));
        // At the last song, next keeps song 3 and turns the status to stop instead of wrapping.
        assertEquals("3", moved(playing("3"), DIRECTION_NEXT));
        assertEquals(ConstantValue.IntegerValue.STATUS_STOP, setting.getPlayingStatus());
    }

    @Test
    public void repeatNoWithShuffleStopsAfterTheLastShuffledSong() {
        setting.setRepeatId(ConstantValue.IntegerValue.REPEAT_NO);
        setting.setShuffleStatus(ConstantValue.IntegerValue.SHUFFLE_ON);
        Multimedia multimedia = playing("2");
        boolean stopped = false;
        // The shuffled order is random, so the test only requires a stop at some point within
        // three moves.
        for (int i = 0; i < 3; i++) {
            multimedia.moveAudio(DIRECTION_NEXT);
            stopped |= setting.getPlayingStatus() == ConstantValue.IntegerValue.STATUS_STOP;
        }
        assertTrue(stopped);
    }

    @Test
    public void repeatOnePlaysTheSameSongAgain() {
        setting.setRepeatId(0);
        // With repeat id 0, next keeps song 2 and playback goes on.
        assertEquals("2", moved(playing("2"), DIRECTION_NEXT));
        assertEquals(ConstantValue.IntegerValue.STATUS_PLAY, setting.getPlayingStatus());
        // A playing item missing from a one-song playlist falls back to its only song.
        setting.setPlaylistItem(new ArrayList<>(Arrays.asList(SettingValueTest.song("1", "Adaband_Haruskahkumati.mid"))));
        setting.setPlayingItem(SettingValueTest.song("9", "Agnesmonica_Matahariku.mid"));
        assertEquals("1", moved(new Multimedia(context), DIRECTION_NEXT));
    }

    @Test
    public void shuffleVisitsEverySongOnceARound() {
        setting.setShuffleStatus(ConstantValue.IntegerValue.SHUFFLE_ON);
        Multimedia multimedia = playing("2");
        Set<String> visited = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            visited.add(moved(multimedia, DIRECTION_NEXT));
        }
        // Three moves starting from song 2 reach three different songs and end on song 2 again.
        assertEquals(3, visited.size());
        assertEquals("2", setting.getPlayingItem().getKey());
    }

    @Test
    public void songEndMovesToTheNextByDefault() {
        Multimedia multimedia = playing("1");
        multimedia.playAudio();
        assertTrue(multimedia.getMediaPlayer().isPlaying());
        // 10.5 s is past the 10 s length, so completion has fired and the next song has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        assertEquals("2", setting.getPlayingItem().getKey());
        assertTrue(multimedia.getMediaPlayer().isPlaying());
    }

    @Test
    public void seekAndStop() {
        Multimedia multimedia = playing("1");
        multimedia.playAudio();
        // 50 percent of 10000 ms is 5000 ms.
        multimedia.seekAudio(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000, multimedia.getMediaPlayer().getCurrentPosition());
        multimedia.stopAudio();
        // Stopping clears the stored session id to 0 and sets the status to stop.
        assertEquals(0, setting.getSessionId());
        assertEquals(ConstantValue.IntegerValue.STATUS_STOP, setting.getPlayingStatus());
    }
}
