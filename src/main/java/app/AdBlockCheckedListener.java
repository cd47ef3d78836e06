/*
 * Keeps the ad blocker switch's state in the settings under "block", which each browser window
 * checks on every request it might block.
 */
package app;

import android.widget.CompoundButton;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.SettingsActivity;

/** Stores the ad blocker switch as the "block" setting, "yes" or "no", which the browser reads. */
public class AdBlockCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final SettingsActivity activity;

	public AdBlockCheckedListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// When the value is read back, only the exact string "yes" turns blocking on; "no" and a
		// missing key both leave it off.
		activity.prefsEditor.putString("block", checked ? "yes" : "no").apply();
	}
}
