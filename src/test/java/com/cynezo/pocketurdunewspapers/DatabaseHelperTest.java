/*
 * Checks DatabaseHelper against its SQLite table under Robolectric: adding rows, keeping desktop
 * and mobile URLs in separate fields, updating a row by id, and removing one row or all rows. Each
 * test starts from the two rows the @Before step adds and reads the table back through rows(). The
 * assertions therefore compare whole rows as strings.
 */
package com.cynezo.pocketurdunewspapers;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Each model's counter is set to 9, so the expected 0 in the stored rows shows that
     * addNewspaper ignores the model's counter. The ids 1 and 2 in the expectations assume the
     * table is empty before this step runs.
     */
    @Before
    public void storeTwoNewspapers() {
        for (String name : new String[] {"Alpha", "Beta"}) {
            NewspaperModel model = new NewspaperModel();
            model.serverId = "s-" + name;
            model.title = name;
            model.desktopurl = "http://" + name + ".example/";
            model.counter = 9;
            helper.addNewspaper(model);
        }
    }

    /** Every stored row as id|serverId|title|desktopurl|mobileurl|logourl|counter, by id. */
    private List<String> rows() {
        List<String> rows = new ArrayList<String>();
        // Ordering by id keeps the rows in insertion order, so the expected lists can be compared
        // position by position.
        Cursor c = helper.getReadableDatabase().rawQuery("select * from newspapers order by id", null);
        while (c.moveToNext()) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                // The first column gets no leading separator, so a row reads 1|s-Alpha|Alpha|...|0
                // and the empty mobile and logo URLs show as nothing between two separators.
                row.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            rows.add(row.toString());
        }
        c.close();
        return rows;
    }

    @Test
    public void addStoresANewRowAtCounterZero() {
        assertEquals(List.of("1|s-Alpha|Alpha|http://Alpha.example/|||0",
                "2|s-Beta|Beta|http://Beta.example/|||0"), rows());
    }

    @Test
    public void aStoredRowKeepsItsDesktopAndMobileUrlsApart() {
        helper.emptyNewspapers();
        NewspaperModel model = new NewspaperModel();
        model.setDesktopUrl("http://gamma.example/");
        model.setMobileUrl("http://m.gamma.example/");
        helper.addNewspaper(model);
        NewspaperModel stored = helper.getNewspapers().get(0);
        assertEquals("http://gamma.example/", stored.getDesktopUrl());
        assertEquals("http://m.gamma.example/", stored.getMobileUrl());
    }

    @Test
    public void updateChangesOnlyTheTextOfTheRowWithThatId() {
        // Row 2's counter is set to 4 first. The expectation then shows that updateNewspaper keeps
        // the stored counter 4 and serverId s-Beta, ignoring the model's 7 and "other", while the
        // title and all three URLs change.
        helper.countNewspaperView(2, 4);
        NewspaperModel changed = new NewspaperModel();
        changed.idno = 2;
        changed.serverId = "other";
        changed.title = "Gamma";
        changed.desktopurl = "http://gamma.example/";
        changed.mobileurl = "http://m.gamma.example/";
        changed.logourl = "http://gamma.example/logo.png";
        changed.counter = 7;
        helper.updateNewspaper(changed);
        assertEquals(List.of("1|s-Alpha|Alpha|http://Alpha.example/|||0",
                "2|s-Beta|Gamma|http://gamma.example/|http://m.gamma.example/|http://gamma.example/logo.png|4"),
                rows());
    }

    @Test
    public void removeDeletesOnlyThatIdAndEmptyDeletesAll() {
        helper.removeNewspaper("1", "Alpha", "");
        assertEquals(List.of("2|s-Beta|Beta|http://Beta.example/|||0"), rows());
        helper.emptyNewspapers();
        assertEquals(List.of(), rows());
    }
}
