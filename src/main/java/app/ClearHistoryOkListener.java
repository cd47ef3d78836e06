/*
 * Positive button of the clear history dialog: it removes the whole history key, which
 * PageListFragment.pages then reads as an empty list.
 */
package app;

import android.content.DialogInterface;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.SettingsActivity;

/** The clear history dialog's ok: forgets every visited page. */
public class ClearHistoryOkListener implements DialogInterface.OnClickListener {
	public final SettingsActivity activity;

	public ClearHistoryOkListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Bookmarks live under their own key and are kept.
		activity.prefsEditor.remove(PageListFragment.HISTORY).apply();
	}
}
