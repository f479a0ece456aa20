/*
 * Checks the Newspaper activity under Robolectric, started with an openurl extra. It loads that
 * URL, uses a vertical layout in portrait and a horizontal one in landscape, and shows and hides
 * the loading views through its WebViewClient. It also steps back through WebView history before
 * closing and restores that history after rotation. Page visits are simulated by pushing entries
 * into the shadow WebView's history rather than loading pages.
 */
package com.cynezo.pocketurdunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NewspaperTest {
    private static final String PAGE = "http://qalam.example/";
    private static final String NEXT = "http://qalam.example/today";

    /**
     * There is one controller per test instance. Each test calls setup() on it once, and the
     * rotation test then reuses it for configurationChange.
     */
    private final ActivityController<Newspaper> controller = Robolectric.buildActivity(Newspaper.class,
            new Intent(RuntimeEnvironment.getApplication(), Newspaper.class).putExtra("openurl", PAGE));

    private static WebView webView(Newspaper page) {
        return (WebView) page.findViewById(R.id.webView1);
    }

    /** What the WebView's history holds once the page and a link from it have loaded. */
    private static void visitedTwoPages(Newspaper page) {
        shadowOf(webView(page)).pushEntryToHistory(PAGE);
        shadowOf(webView(page)).pushEntryToHistory(NEXT);
    }

    /**
     * Reads the orientation of the first view under android.R.id.content, which these tests expect
     * to be a LinearLayout, to tell the portrait and landscape layouts apart.
     */
    private static int orientation(Newspaper page) {
        ViewGroup content = (ViewGroup) page.findViewById(android.R.id.content);
        return ((LinearLayout) content.getChildAt(0)).getOrientation();
    }

    @Test
    public void loadsTheUrlAndShowsLoadingViewsWhileThePageLoads() {
        Newspaper page = controller.setup().get();
        WebView web = webView(page);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(LinearLayout.VERTICAL, orientation(page));

        View progress = page.findViewById(R.id.pageLoading);
        View image = page.findViewById(R.id.loadingScreen);
        AnimationDrawable animation = (AnimationDrawable) image.getBackground();
        // The client taken from the WebView must be the one wired to pageLoading and
        // loadingScreen, and its animation must be the loading image's background, for these
        // checks to pass.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, PAGE, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, image.getVisibility());
        assertTrue(animation.isRunning());
        client.onPageFinished(web, PAGE);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, image.getVisibility());
        assertFalse(animation.isRunning());
    }

    @Test
    @Config(qualifiers = "land")
    public void usesTheLandscapeLayoutInLandscape() {
        assertEquals(LinearLayout.HORIZONTAL, orientation(controller.setup().get()));
    }

    @Test
    public void backStepsThroughHistoryThenClosesThePage() {
        Newspaper page = controller.setup().get();
        visitedTwoPages(page);
        // With two history entries, the first back press returns to PAGE and keeps the activity
        // open. The second, with nothing left to go back to, finishes it.
        page.onBackPressed();
        assertEquals(PAGE, webView(page).getOriginalUrl());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void rotationRestoresTheHistoryInsteadOfLoadingTheUrlAgain() {
        visitedTwoPages(controller.setup().get());
        Configuration landscape = new Configuration(RuntimeEnvironment.getApplication()
                .getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the activity. NEXT as the last loaded URL and a history of
        // 2 show that the saved history came back without PAGE being loaded again as a third
        // entry.
        Newspaper rotated = controller.configurationChange(landscape).get();
        WebView web = webView(rotated);
        assertEquals(NEXT, shadowOf(web).getLastLoadedUrl());
        assertEquals(2, web.copyBackForwardList().getSize());
        assertEquals(LinearLayout.HORIZONTAL, orientation(rotated));
    }
}
