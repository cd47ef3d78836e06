package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener, which is not served here. The stand-in AdView loads no ad,
 * so onAdLoaded is never called by it.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
