package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The app's start: the launcher's splash, its progress bar, and home after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void splashMovesItsBarThenOpensHome() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityController<Splashhhhh> controller = Robolectric.buildActivity(Splashhhhh.class, launch).setup();
		Splashhhhh splash = controller.get();
		assertEquals(Splashhhhh.class.getName(), launch.getComponent().getClassName());

		// the splash's own timer moves the bar; then one tick at a time
		long start = System.currentTimeMillis();
		while (splash.progressBar.getProgress() == 0 && System.currentTimeMillis() - start < 5000) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		splash.progressTimer.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		int progress = splash.progressBar.getProgress();
		assertTrue(progress > 0);
		new app.ProgressTimerTask(splash).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(progress + 1, splash.progressBar.getProgress());
		splash.progressBar.setProgress(99);
		new app.ProgressTimerTask(splash).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, splash.progressBar.getProgress());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivitydownload.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		MainActivitydownload home = Robolectric.buildActivity(MainActivitydownload.class, next).setup().get();
		assertEquals(6, ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.homeSitesssss)).getAdapter().getItemCount());
	}
}
