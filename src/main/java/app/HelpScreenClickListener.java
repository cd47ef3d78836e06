/*
 * Starts the HelpClass activity from whichever activity holds this listener, such as the settings.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.HelpClass;

/** Opens the help screen from the settings. */
public class HelpScreenClickListener implements View.OnClickListener {
	public final Activity activity;

	public HelpScreenClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// An explicit intent that names the class, so no other app can answer it.
		activity.startActivity(new Intent(activity, HelpClass.class));
	}
}
