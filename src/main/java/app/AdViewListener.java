/*
 * Reveals an ad's container once its ad has loaded, so a pending ad takes no visible space.
 */
package app;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

/** Shows the ad's container once an ad has loaded; it stays hidden until then. */
public class AdViewListener extends AdListener {
	public final Activity activity;
	public final RelativeLayout container;

	public AdViewListener(Activity activity, RelativeLayout container) {
		this.activity = activity;
		this.container = container;
	}

	@Override
	public void onAdLoaded() {
		// Only the load callback is handled, so a failed load leaves the container as the layout
		// set it.
		container.setVisibility(View.VISIBLE);
	}
}
