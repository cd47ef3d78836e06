/*
 * Bottom bar click handler that passes its activity to MainActivitydownload.showDownloads; the
 * clicked view is not used.
 */
package app;

import android.view.View;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MainActivitydownload;

/** Shows the Downloads screen. */
public class DownloadsClickListener implements View.OnClickListener {
	public final MainActivitydownload activity;

	public DownloadsClickListener(MainActivitydownload activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MainActivitydownload.showDownloads(activity);
	}
}
