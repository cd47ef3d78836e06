/*
 * Timer task that advances the splash screen's progress bar by one step on each tick.
 */
package app;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.Splashhhhh;

import java.util.TimerTask;

/** Moves the splash's progress bar on by one each tick. */
public class ProgressTimerTask extends TimerTask {
	public final Splashhhhh activity;

	/**
	 * Holds the splash activity, whose progressBar field it changes on each tick.
	 */
	public ProgressTimerTask(Splashhhhh activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Runs on the Timer's thread, which must not touch views.
		activity.runOnUiThread(() -> activity.progressBar.incrementProgressBy(1));
	}
}
