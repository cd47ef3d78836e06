/*
 * Bottom bar click handler that passes its activity to MainActivitydownload.showHome.
 */
package app;

import android.view.View;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MainActivitydownload;

/** Shows the home content. */
public class HomeClickListener implements View.OnClickListener {
	public final MainActivitydownload activity;

	public HomeClickListener(MainActivitydownload activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MainActivitydownload.showHome(activity);
	}
}
