/*
 * Checks Helper's two asset readers under Robolectric. readLyric turns a JSON array into LyricItem
 * objects, and readLine splits a text asset into its lines. Both give an empty list rather than an
 * exception for a missing asset. readLyric also gives an empty list for an asset that is not JSON.
 */
package com.mivedor.ttm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivedor.ttm.item.LyricItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    private final Helper helper = new Helper(RuntimeEnvironment.getApplication());

    @Test
    public void readLyricTurnsJsonArrayIntoLyricItems() {
        // The first entry has every field set; the second comes back with empty time, zero colour
        // and not selected.
        List<LyricItem> items = helper.readLyric("contoh.json");
        assertEquals(2, items.size());
        LyricItem first = items.get(0);
        assertEquals("Baris pertama", first.getText());
        assertEquals("00:01", first.getTime());
        assertEquals(255, first.getColor());
        assertTrue(first.isSelect());
        LyricItem second = items.get(1);
        assertEquals("Baris kedua", second.getText());
        assertEquals("", second.getTime());
        assertEquals(0, second.getColor());
        assertFalse(second.isSelect());
    }

    @Test
    public void readLyricGivesNothingForMissingOrPlainTextAsset() {
        assertTrue(helper.readLyric("tidakada.json").isEmpty());
        // The asset exists and readLine reads it, yet readLyric yields nothing for it because it
        // is not a JSON array.
        assertTrue(helper.readLyric("Adaband_Surgacinta.txt").isEmpty());
    }

    @Test
    public void readLineGivesTheAssetsLines() {
        assertEquals(Arrays.asList("Surga cinta", "Ada Band", "(lirik lengkap belum tersedia)"),
                helper.readLine("Adaband_Surgacinta.txt"));
        assertTrue(helper.readLine("tidakada.txt").isEmpty());
    }
}
