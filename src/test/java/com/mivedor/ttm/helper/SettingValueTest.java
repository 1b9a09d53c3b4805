/*
 * Checks that SettingValue keeps its values in SharedPreferences: a second instance reads back
 * what the first one wrote, and unset keys give defaults. song() builds a complete SongItem, so
 * the round trip can be compared field by field. The second test also shows that a stored item
 * that cannot be parsed as JSON reads back as null.
 */
package com.mivedor.ttm.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.mivedor.ttm.Setting;
import com.mivedor.ttm.item.SongItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingValueTest {

    private final Context context = RuntimeEnvironment.getApplication();

    static SongItem song(String key, String file) {
        SongItem item = new SongItem();
        item.setKey(key);
        item.setTitle("Judul " + key);
        item.setArtist("Artis " + key);
        // The split is a regex on a literal dot and keeps what comes before the first dot. For
        // example, "Agnesmonica_Matahariku.mid" gives "Agnesmonica_Matahariku.txt"; a name with no
        // dot keeps the whole name.
        item.setLyric(file.split("\\.")[0] + ".txt");
        item.setFile(file);
        item.setJawaban("0");
        item.setOleh("Tidak diketahui");
        item.setPiala(1);
        return item;
    }

    @Test
    public void valuesAreReadBackAfterARestart() {
        SettingValue before = new SettingValue(context);
        before.setPlayingItem(song("7", "Agnesmonica_Matahariku.mid"));
        before.setLastPlayingItem(song("8", "Anangftsyahrini_Janganmemilihaku.mid"));
        before.setPlaylistItem(new ArrayList<>(Arrays.asList(song("1", "a.mid"), song("2", "b.mid"))));
        before.setSessionId(42);
        before.setBalanceLeft(0.5f);
        before.setEqValue((short) 3, (short) 150);
        before.setEqAverage((short) 2, (short) 75);

        // A new instance over the same stored preferences stands in for the app after a restart.
        SettingValue after = new SettingValue(context);
        SongItem playing = after.getPlayingItem();
        assertEquals("7", playing.getKey());
        assertEquals("Judul 7", playing.getTitle());
        assertEquals("Agnesmonica_Matahariku.mid", playing.getFile());
        assertEquals("Agnesmonica_Matahariku.txt", playing.getLyric());
        assertEquals("Tidak diketahui", playing.getOleh());
        assertEquals(1, playing.getPiala());
        SongItem last = after.getLastPlayingItem();
        assertEquals("8", last.getKey());
        assertEquals("Anangftsyahrini_Janganmemilihaku.mid", last.getFile());
        assertEquals(1, last.getPiala());
        assertEquals("b.mid", after.getPlaylistItem().get(1).getFile());
        assertEquals(42, after.getSessionId());
        assertEquals(0.5f, after.getBalanceLeft(), 0f);
        // The equaliser values come back per band: 150 for band 3, and 75 as the average for band
        // 2.
        assertEquals(150, after.getEqValue((short) 3));
        assertEquals(75, after.getEqAverage((short) 2));
    }

    @Test
    public void unsetValuesGiveTheirDefaults() {
        SettingValue fresh = new SettingValue(context);
        assertNull(fresh.getPlayingItem());
        assertEquals(0, fresh.getPlaylistItem().size());
        // An unset media receiver reads as "", not null.
        assertEquals("", fresh.getMediaReceiver());
        assertEquals(ConstantValue.IntegerValue.REPEAT_ALL, fresh.getRepeatId());
        // A fresh store gives back 5 for getNextShuffle(5).
        assertEquals(5, fresh.getNextShuffle(5));
        assertEquals(1f, fresh.getBalanceRight(), 0f);
        // An unset band reads as -1.
        assertEquals(-1, fresh.getEqValue((short) 0));
        // Writes text that is not valid JSON under the key and store name that getPlayingItem
        // reads. Reading it then gives null rather than throwing.
        new Setting(context, "TekaTekiMusic").setStringSetting("extra.playing.item", "{bukan json");
        assertNull(fresh.getPlayingItem());
    }
}
