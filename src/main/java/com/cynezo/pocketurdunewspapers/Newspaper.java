/*
 * Shows one newspaper page in a WebView with a loading animation, a banner ad and an analytics
 * screen view. The URL comes from the openurl extra set by the list adapter. When the activity is
 * recreated, the saved WebView history is restored instead of loading the URL again. Back steps
 * through the page history before leaving, and on leaving it clears the WebView cache.
 */
package com.cynezo.pocketurdunewspapers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

@SuppressLint("SetJavaScriptEnabled") public class Newspaper extends Activity {
    private AdView adView;
	mywebBrowser mywebrowserInstance;
    WebView wView;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	Log.e("Newspaper","Save State");
    	super.onSaveInstanceState(outState);
            // Save the state of the WebView
    	 wView.saveState(outState);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
       // The layout is chosen only here, once per activity instance.
       if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
        	setContentView(R.layout.activity_newspaper);
        } else {
        	setContentView(R.layout.activity_newspaper_landscape);
        }
         
        ImageView loadingLogo = (ImageView) findViewById(R.id.loadingScreen);
        loadingLogo.setBackgroundResource(R.drawable.loading_animation);
        // The logo starts hidden; its AnimationDrawable background is handed to the web client
        // together with the view.
        loadingLogo.setVisibility(View.INVISIBLE);
        AnimationDrawable loadingAnimation = (AnimationDrawable) loadingLogo.getBackground();
        loadingLogo.bringToFront();
        
        wView=(WebView) findViewById(R.id.webView1);
        mywebrowserInstance = new mywebBrowser();
		
        mywebrowserInstance.setProgressView(findViewById(R.id.pageLoading));
        mywebrowserInstance.setLoadingView(loadingAnimation, loadingLogo);
        wView.setWebViewClient(mywebrowserInstance);
        
         WebSettings webSettings = wView.getSettings();
         webSettings.setUseWideViewPort(true);
         webSettings.setJavaScriptEnabled(true);
         webSettings.setAppCacheMaxSize(1);
         webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
         webSettings.setSupportMultipleWindows (true);
         webSettings.setLoadsImagesAutomatically(true);
         webSettings.setLightTouchEnabled(true);
         webSettings.setDomStorageEnabled(true);
         webSettings.setLoadWithOverviewMode(true);
         webSettings.setBuiltInZoomControls(true);
        
         Intent i = getIntent();
         // Read even when restoring, since the analytics call below still needs it.
         String opUrl=i.getExtras().getString("openurl");
         
       if (savedInstanceState != null)
           {
               // Restore the state of the WebView
               Log.e("Newspaper","Restore State"+savedInstanceState);
               wView.restoreState(savedInstanceState);
           }
          
       else
        {
           wView.loadUrl(opUrl);
           Log.d("var",opUrl);
        }
         initAds();
         Tracker easyTracker = EasyTracker.getInstance(this);
	    // Sets the screen name field to the page URL before sending the app-view hit, so each
	    // paper is reported by its address.
	    easyTracker.set("&cd",opUrl);
	    easyTracker.send(MapBuilder.createAppView().build());
    } 
	private void initAds() {
	  adView = (AdView)findViewById(R.id.ad);

	  AdRequest adRequest = new AdRequest();
	  adView.loadAd(adRequest);
	}
	@Override
	public void onBackPressed() {
		 if(wView.canGoBack()) {
		     wView.goBack();
		 } else {
			Log.d("Cache Cleared","Done");
			 wView.clearCache(true);
		     super.onBackPressed();
		 }
		}
}
