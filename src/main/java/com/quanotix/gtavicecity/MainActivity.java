/*
 * Presents a menu of three buttons, each opening GtavcViewActivity with "gta" set to "pc", "ps2"
 * or "xbox", and runs a Timer that polls the "check_ad" flag in the default shared preferences. On
 * each tick, "1" loads a new interstitial and banner through full_ad, "2" cancels the timer, and
 * any other value does nothing. This screen and the viewer write the flag from their lifecycle
 * methods, so ads appear only while one of them is in front. onCreate opens the preferences before
 * scheduling, because the task reads shre.
 */
package com.quanotix.gtavicecity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity  implements View.OnClickListener{
Button btn_pc,btn_ps2,btn_xbox;
TextView  tvGtaname;

Timer timer;
MyTimerTask myTimerTask;
SharedPreferences shre;
SharedPreferences.Editor edit;
private InterstitialAd interstitial;
String check_ad;
private StartAppAd ad = new StartAppAd(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        		
		StartAppSDK.init(this, "105340484", getString(R.string.startappid), true);
		setContentView(R.layout.activity_main);
		StartAppAd.showSlider(this);
		
		bindView();

        shre = PreferenceManager.getDefaultSharedPreferences(this);
        edit = shre.edit();
        // This resets any "2" left by an earlier onDestroy so that it can't cancel the new timer;
        // onResume then sets "1" right after.
        edit.putString("check_ad", "0");
        edit.commit();
		 timer = new Timer();  
	     myTimerTask = new MyTimerTask();  
	     // The first run comes after 1000 ms and later runs follow at a fixed delay of 30000 ms,
	     // for example at about 1 s, 31 s and 61 s. All runs happen on the Timer's own background
	     // thread.
	     timer.schedule(myTimerTask, 1000, 30000);
	}
	
	
	public void bindView() {
		 Typeface tfc = Typeface.createFromAsset(getAssets(), "fonts/pricedown bl.ttf");
		btn_pc = findViewById(R.id.btn_pc);
		btn_pc.setOnClickListener(this);
		 btn_pc.setTypeface(tfc);
		 btn_pc.setTextSize(20);
		 btn_pc.setTextColor((Color.parseColor("#191919")));
		 
		 btn_ps2 = findViewById(R.id.btn_ps2);
		 btn_ps2.setOnClickListener(this);
		 btn_ps2.setTypeface(tfc);
		 btn_ps2.setTextSize(20);
		 btn_ps2.setTextColor((Color.parseColor("#191919")));
		 
		 btn_xbox = findViewById(R.id.btn_xbox);
		 btn_xbox.setOnClickListener(this);
		 btn_xbox.setTypeface(tfc);
		 btn_xbox.setTextSize(20);
		 btn_xbox.setTextColor((Color.parseColor("#191919")));
		 
		 tvGtaname = findViewById(R.id.tv_Gtaname);
		 tvGtaname.setText("GTA: VICE CITY");
		 tvGtaname.setTypeface(tfc);
		 tvGtaname.setTextSize(20);
		 tvGtaname.setTextColor((Color.parseColor("#191919")));
	}


	public void onClick(View v) {
		// Each button id sends a different extra to the same viewer class, and clicks from any
		// other view fall through to default.
		switch (v.getId()) {

		case R.id.btn_pc:
			Intent i=new Intent(MainActivity.this,GtavcViewActivity.class);
			i.putExtra("gta", "pc");
			startActivity(i);
			break;
			
		case R.id.btn_ps2:
			Intent i1=new Intent(MainActivity.this,GtavcViewActivity.class);
			i1.putExtra("gta", "ps2");
			startActivity(i1);
			break;
		
		case R.id.btn_xbox:
			Intent i2=new Intent(MainActivity.this,GtavcViewActivity.class);
			i2.putExtra("gta", "xbox");
			startActivity(i2);
			break;
		default:
			break;
		}
		
		
	}
	
	//timertask: "1" shows an interstitial, "2" stops the timer
	class MyTimerTask extends TimerTask {  
		  
	     @Override  
	     public void run() { 

	    	   // The TimerTask runs off the main thread, so the preference read and the ad calls
	    	   // are posted to the UI thread.
	    	   runOnUiThread(new Runnable() {
					
					public void run() {
						
						// When the key is absent this defaults to "0", which shows nothing.
						check_ad = shre.getString("check_ad", "0");
						
						if (check_ad.equals("1")) {
							full_ad();
						}else{
							if (check_ad.equals("2")) {
								// Cancelling from inside the task lets this run finish and stops
								// all later ones; the Timer can't be scheduled again.
								timer.cancel();
							}
						}
						
					}
				});
	      
	     }  
	    } 
	
	//ad full interstitial
	  public void displayInterstitial() {
	        if (interstitial.isLoaded()) {
	            interstitial.show();
	        }
	    }
	
	public void full_ad() {
		
		// Each call builds a fresh interstitial that replaces the field and reloads the banner, so
		// every tick that reads "1" starts a new ad load, and that ad shows itself once loaded.
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(getString(R.string.fulladd));
		
		AdView mAdView = findViewById(R.id.adView);
		  AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
		
	    interstitial.loadAd(adRequest);
	    interstitial.setAdListener(new AdListener() {
	           @Override
	           public void onAdLoaded() {
	               displayInterstitial();
	           }
	    });
	 }
	
	@Override
    protected void onPause() {
    	super.onPause();
    	// This pairs with the viewer's onResume: moving to the viewer writes "0" here and then "1"
    	// there, so the ads stay on.
    	edit.putString("check_ad", "0");
		edit.commit();
    }
    
    /**
     * Cancels this screen's timer, which can't be scheduled again, and writes "2".
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	timer.cancel();
    	edit.putString("check_ad", "2");
		edit.commit();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Committing "1" restarts the interstitials when the menu comes back to the front, for
    	// example after the viewer's onPause has written "0".
    	edit.putString("check_ad", "1");
		edit.commit();
    }
    
    
  //start app
  	@Override
  	public void onBackPressed() {
  		ad.onBackPressed();
  		super.onBackPressed(); 
  	}


}
