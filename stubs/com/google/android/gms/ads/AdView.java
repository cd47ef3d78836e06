package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.a.d_2;

/**
 * Stand-in for the ads SDK's banner, which is not served here: a plain View. No ad network is
 * reached, so no ad loads and the listener never hears of one.
 */
public class AdView extends View {
	public AdListener adListener;

	public AdView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	/** Loads an ad for the request. */
	public void a(d_2 adRequest) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}
}
