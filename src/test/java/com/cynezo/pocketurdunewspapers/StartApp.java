/*
 * Runs the app the way a launcher would and prints what ends up on screen. It resolves the
 * package's launcher activity, starts it, and lets the main looper run for a second of delayed
 * work. It then follows each activity the current one started until none is left. The final
 * activity is expected to hold listView1, whose rows are printed one per line.
 */
package com.cynezo.pocketurdunewspapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the system would and prints the list it shows.
 * Not part of the test run: start it with mvn -B -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0);
        Intent intent = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = start(intent);
        // One second covers delayed hand-offs, such as the splash delay, before the loop checks
        // for started activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        ListAdapter rows = ((ListView) activity.findViewById(R.id.listView1)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            TextView row = (TextView) rows.getView(i, null, activity.findViewById(R.id.listView1));
            System.out.println(row.getText());
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Resolves the activity class from the intent's component name and builds it with that
        // same intent, so extras such as openurl reach it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        System.out.println("started " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
