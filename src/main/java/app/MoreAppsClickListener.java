/*
 * Opens a store search that lists every app under the publisher name taken from the string
 * resources.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.R;

/** Opens the publisher's store page. */
public class MoreAppsClickListener implements View.OnClickListener {
	public final Activity activity;

	public MoreAppsClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The market: scheme is handled by the store app, with the publisher string appended after
		// "pub:".
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:" + activity.getString(R.string.publisher))));
	}
}
