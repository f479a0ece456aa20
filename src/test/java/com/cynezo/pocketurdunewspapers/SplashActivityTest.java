/*
 * Launches SplashActivity under Robolectric and checks that it starts MainActivity and finishes
 * after a delay between 400 and 500 ms of main-looper time. This holds whether the database is
 * empty, already holds a row, or fails to copy. With an empty database the bundled newspapers end
 * up stored; with a stored row, only that row remains.
 */
package com.cynezo.pocketurdunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * getName returns each title with a rank prefix, as the later-launch test shows with Own Paper
     * becoming 1. Own Paper.
     */
    private static List<String> titles(DatabaseHelper helper) {
        List<String> titles = new ArrayList<String>();
        for (NewspaperModel row : helper.getNewspapers()) {
            titles.add(row.getName());
        }
        return titles;
    }

    private void launchAndWait() {
        launchAndWait(null);
    }

    /** Launches the splash, with copyDataBase failing when copyFails is an error. */
    private void launchAndWait(final IOException copyFails) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (copyFails != null) {
            // The helper is swapped in after setup() returns, so only dbHelper work done during
            // the idled delay meets the failing copyDataBase.
            splash.dbHelper = new DatabaseHelper(splash) {
                @Override
                public void copyDataBase(String dbname) throws IOException {
                    throw copyFails;
                }
            };
        }
        // Idling 400 ms and then 100 ms more pins the hand-off into that window: nothing is
        // started by 400 ms, and MainActivity is started by 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchReplacesTheDatabaseWithTheBundledOneAndOpensTheList() {
        launchAndWait();
        assertEquals(List.of("1. Evening Qalam", "2. Weekly Khabarnama", "3. Daily Mashriq Times",
                "4. Roznama Sitara"), titles(helper));
    }

    @Test
    public void firstLaunchStillOpensTheListWhenTheCopyFails() {
        launchAndWait(new IOException("No space left on device"));
    }

    @Test
    public void laterLaunchKeepsTheDatabaseAndOpensTheList() {
        NewspaperModel own = new NewspaperModel();
        own.title = "Own Paper";
        helper.addNewspaper(own);
        launchAndWait();
        assertEquals(List.of("1. Own Paper"), titles(helper));
    }
}
