package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import b.b.b.a.a.d_2;
import b.b.b.a.a.h_2;
import b.b.b.a.e.a.CZ;
import app.ProgressTimerTask;
import app.SplashDelayRunnable;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;

import java.util.Timer;

/**
 * يمثل  Splashhhhh شاشة البداية أن الشاشة التي تظهر عند بدء تشغيل التطبيق.
 */
public class Splashhhhh extends Activity implements OnProgressBarListener {
	public NumberProgressBar progressBar;
	public ImageView mainIcon;
	public Timer progressTimer;
	public Handler delayHandler;
	public h_2 mInterstitialAd;

	public void loadInterstitialAd() {

		mInterstitialAd = new h_2(this);
		mInterstitialAd.a(getResources().getString(R.string.ads_inter));
		d_2 adRequest = new d_2.a_2().a();
		mInterstitialAd.a_5.a(adRequest.a);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//ملء الشاشة دون شريط العنوان
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		setContentView(R.layout.activity_splashhhhh);

		String appID = getResources().getString(R.string.appid);
		//تهيئة الإعلانات بمعرّف التطبيق
		CZ.a().a(this, appID, null, null);

		mainIcon = (ImageView) findViewById(R.id.mainicon);
		Animation downSplash = AnimationUtils.loadAnimation(this, R.anim.tween);
		mainIcon.startAnimation(downSplash);

		progressBar = (NumberProgressBar) findViewById(R.id.downloadProgressBar);
		progressBar.setOnProgressBarListener(this);

		progressTimer = new Timer();
		ProgressTimerTask progressTask = new ProgressTimerTask(this);
		// The first tick comes after 35 ms, then one every 45 ms, on the Timer's own thread rather
		// than the UI thread.
		progressTimer.schedule(progressTask, 35, 45);

		loadInterstitialAd();
		delayHandler = new Handler();
		SplashDelayRunnable delayedTask = new SplashDelayRunnable(this);
		// The posted task runs 3000 ms after onCreate.
		delayHandler.postDelayed(delayedTask, 3000);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops further progress ticks once the activity is destroyed.
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		delayHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onProgressChange(int current, int max) {
		// When progress reaches max the bar resets to 0, so it keeps cycling while the timer runs.
		if (current == max) progressBar.setProgress(0);
	}
}
