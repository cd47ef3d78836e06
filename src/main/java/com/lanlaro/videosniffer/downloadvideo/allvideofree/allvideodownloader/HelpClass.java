/*
 * Shows the help screen layout and then loads a banner ad into the view with id advbb.
 */
package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * تحكم في سلوك شاشة المساعدة
 */
public class HelpClass extends Activity {

	public AdView adView;

	/**
	 * This must run after setContentView, since findViewById returns null before a layout is set.
	 */
	public void loadBannerAd() {
		adView = findViewById(R.id.advbb);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_class);
		loadBannerAd();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
