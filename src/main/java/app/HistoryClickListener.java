/*
 * Bottom bar click handler that passes its activity to MainActivitydownload.showHistory; the
 * clicked view is not used.
 */
package app;

import android.view.View;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MainActivitydownload;

/** Shows the History screen. */
public class HistoryClickListener implements View.OnClickListener {
	public final MainActivitydownload activity;

	public HistoryClickListener(MainActivitydownload activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MainActivitydownload.showHistory(activity);
	}
}
