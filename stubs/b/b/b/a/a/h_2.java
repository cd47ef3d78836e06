package b.b.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad, under the names its callers use; the SDK is not served
 * here. No ad network is reached, so no ad is ever loaded and none is shown.
 */
public class h_2 {
	public final Loader a_5 = new Loader();
	public String adUnitId;

	public h_2(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Whether an ad is loaded: never, with no ad network. */
	public boolean a() {
		return false;
	}

	public static class Loader {
		/** Loads an ad for the request: nothing loads here. */
		public void a(Object adRequest) {
		}

		/** Shows the loaded ad: there is none. */
		public void c() {
		}
	}
}
