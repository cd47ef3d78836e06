/*
 * Lets the user share the app: it sends one line of plain text, the app name and its store web
 * link, through the system chooser.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.R;

/** Shares a line that names the app and its store link. */
public class ShareClickListener implements View.OnClickListener {
	public final Activity activity;

	public ShareClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
				+ ": https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		// The chooser wraps the share intent, which the chooser then carries as its EXTRA_INTENT.
		activity.startActivity(Intent.createChooser(intent, "Share"));
	}
}
