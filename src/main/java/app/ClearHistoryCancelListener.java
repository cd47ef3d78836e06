/*
 * Negative button of the clear history dialog: it only dismisses the dialog, so the "history" key
 * keeps every entry.
 */
package app;

import android.content.DialogInterface;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.SettingsActivity;

/** The clear history dialog's cancel: keeps the history. */
public class ClearHistoryCancelListener implements DialogInterface.OnClickListener {
	public final SettingsActivity activity;

	public ClearHistoryCancelListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
