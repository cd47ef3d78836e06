/*
 * Opens the privacy policy address from the string resources in whatever app handles a VIEW intent
 * for it.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.R;

/** Opens the privacy policy. */
public class PrivacyClickListener implements View.OnClickListener {
	public final Activity activity;

	public PrivacyClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The address comes from the privacy_url string, so it can change without touching code.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
	}
}
