package com.google.android.gms.ads;

/** Stand-in for the ads SDK's listener, which is not served here. */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
