/*
 * Checks SQLHelper's writes against the seeded database, which has 101 tbllagu rows and one
 * tblscore row. addLagu with a repeated id keeps the first row. delLagu empties tbllagu only.
 * upJawaban for an id that does not exist changes no row.
 */
package com.mivedor.ttm.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLHelperTest {

    private final SQLHelper db = new SQLHelper(RuntimeEnvironment.getApplication());

    private long count(String table) {
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table);
    }

    @Test
    public void addLaguAddsOneRowAndRefusesARepeatedId() {
        db.addLagu("200", "Lagu baru", "Penyanyi", "Penyanyi_Lagubaru.mid", "lagu baru", "Tidak diketahui", "0");
        db.addLagu("200", "Lagu lain", "Penyanyi", "Penyanyi_Lagulain.mid", "lagu lain", "Tidak diketahui", "0");
        // 101 seeded rows plus one: the second addLagu with id "200" added nothing.
        assertEquals(102, count("tbllagu"));
        Cursor row = db.getReadableDatabase()
                .rawQuery("SELECT judul, file, piala FROM tbllagu WHERE id = ?", new String[] {"200"});
        row.moveToFirst();
        // The row holds the first call's values, so the refused call did not overwrite it.
        assertEquals("Lagu baru", row.getString(0));
        assertEquals("Penyanyi_Lagubaru.mid", row.getString(1));
        // piala is passed as the string "0" and read back as the integer 0.
        assertEquals(0, row.getInt(2));
        row.close();
    }

    @Test
    public void delLaguRemovesEverySongButKeepsTheScore() {
        db.delLagu();
        assertEquals(0, count("tbllagu"));
        assertEquals(1, count("tblscore"));
    }

    @Test
    public void upJawabanOnUnknownIdChangesNothing() {
        // For an id with no row, the returned map has no "msg" key.
        assertFalse(db.upJawaban("999", "Tidak diketahui", 1).containsKey("msg"));
        // No row has a nonzero piala, so the unknown id touched nothing.
        assertEquals(0, DatabaseUtils.longForQuery(db.getReadableDatabase(),
                "SELECT COUNT(*) FROM tbllagu WHERE piala <> 0", null));
    }
}
