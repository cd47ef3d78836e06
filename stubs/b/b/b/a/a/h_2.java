package b.b.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad, which is not served here. No ad network is reached,
 * so no ad loads and none is shown.
 */
public class h_2 {
	public final Loader a_5 = new Loader();
	public String adUnitId;

	public h_2(Context context) {
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return false;
	}

	public static class Loader {
		/** Loads an ad for the request. */
		public void a(Object adRequest) {
		}

		/** Shows the loaded ad. */
		public void c() {
		}
	}
}
