/*
 * Drives MainActivity under Robolectric over three stored newspapers. It checks that the list
 * ranks them by view count, highest first, and that tapping a row opens that newspaper and adds
 * one view. shownRows launches a fresh activity on each call and keeps its ListView in list, which
 * tap and the started-intent check then use.
 */
package com.cynezo.pocketurdunewspapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ListView list;
    private DatabaseHelper helper;

    @Before
    public void storeThreeNewspapers() {
        // Ids 1 to 3 follow insertion order, so countNewspaperView(i + 1, ...) gives Alpha 4, Beta
        // 7 and Gamma 5 views. That is why the expected order is Beta, Gamma, Alpha.
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        String[] names = {"Alpha", "Beta", "Gamma"};
        int[] counters = {4, 7, 5};
        for (int i = 0; i < names.length; i++) {
            NewspaperModel model = new NewspaperModel();
            model.title = names[i];
            model.desktopurl = "http://" + names[i].toLowerCase() + ".example/";
            helper.addNewspaper(model);
            helper.countNewspaperView(i + 1, counters[i]);
        }
    }

    private List<String> shownRows() {
        list = (ListView) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.listView1);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    @Test
    public void listShowsEveryNewspaperMostViewedFirstWithItsRank() {
        assertEquals(List.of("1. Beta", "2. Gamma", "3. Alpha"), shownRows());
    }

    private void tap(String name) {
        List<String> rows = shownRows();
        for (int i = 0; i < rows.size(); i++) {
            // The match is on the text after the rank, since the rank prefix of a newspaper
            // changes as counters change.
            if (rows.get(i).endsWith(name)) {
                list.getAdapter().getView(i, null, list).performClick();
            }
        }
    }

    @Test
    public void tappingARowOpensItsPageAndCountsTheView() {
        tap("Alpha");

        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Newspaper.class.getName(), started.getComponent().getClassName());
        assertEquals("http://alpha.example/", started.getStringExtra("openurl"));
        assertEquals("Tip: Double Tap for zoom in", ShadowToast.getTextOfLatestToast());
        Map<Integer, Integer> counters = new HashMap<Integer, Integer>();
        for (NewspaperModel row : helper.getNewspapers()) {
            counters.put(row.getIdno(), row.getCounter());
        }
        // Only Alpha's count rises, from 4 to 5. With Gamma also at 5, the order between the two
        // is not asserted here.
        assertEquals(Map.of(1, 5, 2, 7, 3, 5), counters);

        // A second tap lifts Alpha to 6, above Gamma's 5, so Alpha moves to second place.
        tap("Alpha");
        assertEquals(List.of("1. Beta", "2. Alpha", "3. Gamma"), shownRows());
    }
}
