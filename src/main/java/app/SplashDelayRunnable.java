/*
 * Runnable that ends the splash screen: it starts the home activity, shows the interstitial ad
 * only if it has loaded, and then finishes the splash.
 */
package app;

import android.content.Intent;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MainActivitydownload;
import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.Splashhhhh;

/** Leaves the splash for the home screen, showing the interstitial when one is loaded. */
public class SplashDelayRunnable implements Runnable {
	public final Splashhhhh activity;

	public SplashDelayRunnable(Splashhhhh activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Home is started before finish(), so the app never sits with no activity open.
		activity.startActivity(new Intent(activity, MainActivitydownload.class));
		// If the ad has not loaded yet it is skipped rather than waited for.
		if (activity.mInterstitialAd.isLoaded()) activity.mInterstitialAd.show();
		activity.finish();
	}
}
