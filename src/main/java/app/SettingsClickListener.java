/*
 * Starts SettingsActivity from whichever activity holds this listener.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.SettingsActivity;

/** Opens the settings. */
public class SettingsClickListener implements View.OnClickListener {
	public final Activity activity;

	public SettingsClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// An explicit intent, so only the app's own settings screen can answer it.
		activity.startActivity(new Intent(activity, SettingsActivity.class));
	}
}
