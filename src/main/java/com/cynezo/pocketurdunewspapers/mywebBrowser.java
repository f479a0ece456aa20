/*
 * Shows a progress view and an animated loading image while the WebView loads a page, and hides
 * them when loading finishes. onPageStarted and onPageFinished both go through showLoading.
 */
package com.cynezo.pocketurdunewspapers;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

/**
 * Keeps links in the same WebView and shows the loading views while a page loads.
 */
public class mywebBrowser extends WebViewClient {
    private View progressView;
    private AnimationDrawable animator;
    private ImageView loadingView;

    /**
     * setProgressView and setLoadingView must both be called before the first page starts, because
     * showLoading uses all three fields without null checks.
     */
    public void setProgressView(View view) {
        progressView = view;
    }

    public void setLoadingView(AnimationDrawable animation, ImageView image) {
        animator = animation;
        loadingView = image;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showLoading(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        showLoading(false);
    }

    /**
     * The animation starts when the views are shown and stops when they are hidden, so it never
     * runs while hidden.
     */
    private void showLoading(boolean loading) {
        int visibility = loading ? View.VISIBLE : View.GONE;
        progressView.setVisibility(visibility);
        loadingView.setVisibility(visibility);
        if (loading) {
            animator.start();
        } else {
            animator.stop();
        }
    }
}
