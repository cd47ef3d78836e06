/*
 * Click handler that asks the main activity to open its help screen.
 */
package app;

import android.view.View;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MainActivitydownload;

/** Opens the help screen. */
public class HelpClickListener implements View.OnClickListener {
	public final MainActivitydownload activity;

	public HelpClickListener(MainActivitydownload activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openHelp();
	}
}
