/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the "gta" string extra, under a
 * title drawn in an asset font, with a banner, a StartApp slider and an AdMob interstitial. Its
 * lifecycle methods write the "check_ad" flag in the default shared preferences, committing "1" on
 * resume and "0" on pause. The menu screen's timer polls that flag to decide when to show
 * interstitials.
 */
package com.quanotix.gtavicecity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Timer;

public class GtavcViewActivity extends Activity {
	
	WebView webView;
	
	Timer timer;
	MainActivity.MyTimerTask myTimerTask;
	TextView tvGtaname;
	SharedPreferences pre;
	SharedPreferences.Editor editor;
		String check_ad;
		private StartAppAd ad = new StartAppAd(this);

	
	 private InterstitialAd interstitial;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		StartAppSDK.init(this, "105340484", getString(R.string.startappid), true);
		setContentView(R.layout.activity_gtavc_view);

		
		StartAppAd.showSlider(this);
		
		String gta = getIntent().getStringExtra("gta");
		
		tvGtaname = findViewById(R.id.tv_Gtaname);
		 // The file name contains a space and must match the asset exactly, because
		 // createFromAsset throws when the font is not found.
		 Typeface tfc = Typeface.createFromAsset(getAssets(), "fonts/pricedown bl.ttf");
		tvGtaname.setTypeface(tfc);
	    tvGtaname.setTextSize(20);
	    tvGtaname.setTextColor((Color.parseColor("#191919")));
	    

		
		// find WebView1
		webView = findViewById(R.id.webView1);
		webView.setBackgroundColor(Color.parseColor("#E4E4E4"));
		
		//PREFERENCE
		pre = PreferenceManager.getDefaultSharedPreferences(this);
		editor = pre.edit();
		editor.putString("check_ad", "0");
		
		//ad full
				interstitial = new InterstitialAd(this);
			    interstitial.setAdUnitId(getString(R.string.fulladd));
				
//ad banner
				
				AdView mAdView = findViewById(R.id.adView);
				  // One request object serves both the banner load here and the interstitial load
				  // below.
				  AdRequest adRequest = new AdRequest.Builder().build();
			        mAdView.loadAd(adRequest);
				
			    interstitial.loadAd(adRequest);
			    // Shows the interstitial as soon as the load started above completes, so each
			    // creation of this screen brings at most one full-screen ad of its own, apart from
			    // any the menu's timer shows.
			    interstitial.setAdListener(new AdListener() {
			           @Override
			           public void onAdLoaded() {
			               displayInterstitial();
			           }
			    });
		

		// The extra is matched ignoring case, so "PC" also loads the PC page; any other value
		// leaves the WebView empty and the title as the layout defines it.
		if (gta.equalsIgnoreCase("pc")) {
			tvGtaname.setText(getString(R.string.pc));
			WebSettings webSetting = webView.getSettings();
			 webSetting.setJavaScriptEnabled(true);
			 webSetting.setDisplayZoomControls(true);
		     webView.loadUrl("file:///android_asset/vc-pc.html"); //$NON-NLS-1$
		} else if (gta.equalsIgnoreCase("ps2")) {
			tvGtaname.setText(getString(R.string.ps2));
			WebSettings webSetting = webView.getSettings();
			 webSetting.setJavaScriptEnabled(true);
			 webSetting.setDisplayZoomControls(true);
			webView.loadUrl("file:///android_asset/vc-ps2.html"); //$NON-NLS-1$ 
		} else if (gta.equalsIgnoreCase("xbox")) {
			tvGtaname.setText(getString(R.string.xbox));
			WebSettings webSetting = webView.getSettings();
			 webSetting.setJavaScriptEnabled(true);
			 webSetting.setDisplayZoomControls(true);
			 webView.loadUrl("file:///android_asset/vc-xbox.html"); //$NON-NLS-1$
		}
	}
	
	
	
    /**
     * Checking isLoaded() first means a call made before the ad has arrived shows nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
 
  
    
    @Override
    protected void onPause() {
    	super.onPause();
    	// The commit takes effect at once, so the menu's timer, which reads the flag on each tick,
    	// stops showing interstitials while this screen is in the background.
    	editor.putString("check_ad", "0");
		editor.commit();
    }
    
    /**
     * Leaves "check_ad" alone: by now the menu below has resumed and written "1" for its timer.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Committing "1" turns on the menu's 30-second interstitials while this screen is in
    	// front. Opening it from the menu runs the menu's onPause ("0") first and then this
    	// method, so the flag ends at "1".
    	editor.putString("check_ad", "1");
		editor.commit();
    }
    
    
    
    //start app
  		@Override
  		public void onBackPressed() {
  			// The StartApp ad object handles the back press before the default handling finishes
  			// this screen.
  			ad.onBackPressed();
  			super.onBackPressed(); 
  		}
	

}
