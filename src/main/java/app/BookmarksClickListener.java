/*
 * Bottom bar click handler that passes its activity to MainActivitydownload.showBookmarks; the
 * clicked view itself is not used.
 */
package app;

import android.view.View;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MainActivitydownload;

/** Shows the Bookmarks screen. */
public class BookmarksClickListener implements View.OnClickListener {
	public final MainActivitydownload activity;

	public BookmarksClickListener(MainActivitydownload activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MainActivitydownload.showBookmarks(activity);
	}
}
