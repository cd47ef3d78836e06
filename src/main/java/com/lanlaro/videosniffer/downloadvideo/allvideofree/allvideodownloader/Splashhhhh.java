/*
 * Splash screen that goes full screen, initializes mobile ads with the appid resource, animates
 * the icon, and drives a numeric progress bar from a timer task. A runnable given this activity is
 * posted to run after 3000 ms, and an interstitial is loaded into mInterstitialAd. onDestroy
 * cancels the timer and clears the handler so neither fires after the activity is gone.
 */
package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.ProgressTimerTask;
import app.SplashDelayRunnable;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Timer;

/**
 * يمثل  Splashhhhh شاشة البداية أن الشاشة التي تظهر عند بدء تشغيل التطبيق.
 */
public class Splashhhhh extends Activity implements OnProgressBarListener {
	public NumberProgressBar progressBar;
	public ImageView mainIcon;
	public Timer progressTimer;
	public Handler delayHandler;
	public InterstitialAd mInterstitialAd;

	public void loadInterstitialAd() {

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.ads_inter));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//ملء الشاشة دون شريط العنوان
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The title request and window flags come before setContentView, because requesting a
		// window feature after the content is set throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		setContentView(R.layout.activity_splashhhhh);

		String appID = getResources().getString(R.string.appid);
		//تهيئة الإعلانات بمعرّف التطبيق
		MobileAds.initialize(this, appID);

		mainIcon = findViewById(R.id.mainicon);
		Animation downSplash = AnimationUtils.loadAnimation(this, R.anim.tween);
		mainIcon.startAnimation(downSplash);

		progressBar = findViewById(R.id.downloadProgressBar);
		progressBar.setOnProgressBarListener(this);

		progressTimer = new Timer();
		ProgressTimerTask progressTask = new ProgressTimerTask(this);
		// The first tick comes after 35 ms, then one every 45 ms on the timer's background thread
		// until onDestroy cancels it.
		progressTimer.schedule(progressTask, 35, 45);

		loadInterstitialAd();
		delayHandler = new Handler();
		SplashDelayRunnable delayedTask = new SplashDelayRunnable(this);
		// The delay runs on this handler's thread. Removing its callbacks in onDestroy stops the
		// runnable if the screen closes early.
		delayHandler.postDelayed(delayedTask, 3000);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		delayHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onProgressChange(int current, int max) {
		// Resets to zero when the bar reaches its maximum, so the bar loops for as long as the
		// timer keeps ticking.
		if (current == max) progressBar.setProgress(0);
	}
}
