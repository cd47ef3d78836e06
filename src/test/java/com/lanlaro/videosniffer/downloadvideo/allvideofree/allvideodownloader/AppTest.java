/*
 * Robolectric tests that drive the app through each of its jobs: the splash, the bottom bar, the
 * exit dialog, the settings rows, the URL bar, browser windows, video sniffing, storage
 * permission, ad blocking, history and bookmarks, the download service and the Downloads list.
 * Shared static helpers build the home activity, run posted main-looper work, fetch the newest
 * window, lay out a list to reach a row, and read what an activity started. Most tests follow the
 * same order: set up, act, idle the looper, then assert.
 */
package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import app.PageListFragment;
import app.browser.BrowserFragment;
import app.downloads.list.DownloadsFragment;
import app.util.TrustAllCertificates;
import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.download_feature.DownloadManager;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.Base64;

/** Each job of the app, from its start. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Starts from the launcher intent and drives the splash's progress steps by hand, then lets
	 * its delay pass and checks that home opens.
	 */
	@Test
	public void splashMovesItsBarThenOpensHome() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Splashhhhh splash = Robolectric.buildActivity(Splashhhhh.class, launch).setup().get();
		assertEquals(Splashhhhh.class.getName(), launch.getComponent().getClassName());

		// Cancelling the real timer stops its ticks from racing the manual ones below.
		splash.progressTimer.cancel();
		Thread.sleep(100); // a tick under way posts its step before the bar is set
		idle();
		// From 98, two steps reach the end of the bar, and the assertion expects it back at 0, so
		// reaching the end restarts the bar.
		splash.progressBar.setProgress(98);
		for (int tick = 0; tick < 2; tick++) new app.ProgressTimerTask(splash).run();
		idle();
		assertEquals(0, splash.progressBar.getProgress());
		// Away from the end a step is a plain +1: 7 becomes 8.
		splash.progressBar.setProgress(7);
		new app.ProgressTimerTask(splash).run();
		idle();
		assertEquals(8, splash.progressBar.getProgress());

		// Three seconds of main-looper time run the splash's delayed step, which starts home and
		// finishes the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivitydownload.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		MainActivitydownload home = Robolectric.buildActivity(MainActivitydownload.class, next).setup().get();
		// The home grid has six tiles, one per entry in the site_names array.
		assertEquals(6, ((RecyclerView) home.findViewById(R.id.homeSitesssss)).getAdapter().getItemCount());
	}

	/**
	 * Takes the first activity start still queued: the short class name for an explicit intent,
	 * otherwise the data URI, e.g. ".HelpClass" or a market: link.
	 */
	static String started(android.app.Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
	}

	@Test
	public void bottomBarShowsEachScreenAndHomeOrBackReturns() {
		MainActivitydownload activity = home(null);
		String[] tags = {"History", "Bookmarks", "Downloads"};
		// The fourth button is Home, which matches no tag, so after it none of the list screens is
		// attached.
		int[] buttons = {R.id.history, R.id.bookmarks, R.id.downloadss, R.id.home};
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			idle();
			// Only the screen whose index matches the button just clicked is attached.
			for (int j = 0; j < tags.length; j++)
				assertEquals(i == j, activity.getFragmentManager().findFragmentByTag(tags[j]) != null);
		}
		activity.findViewById(R.id.downloadss).performClick();
		idle();
		// Back on a list screen returns home and detaches the list.
		activity.onBackPressed();
		idle();
		assertNull(activity.getFragmentManager().findFragmentByTag("Downloads"));
		activity.findViewById(R.id.setting).performClick();
		assertEquals(".SettingsActivity", started(activity));
		activity.findViewById(R.id.helpp).performClick();
		assertEquals(".HelpClass", started(activity));
		// Building the help activity checks that it starts without throwing.
		Robolectric.buildActivity(HelpClass.class).setup();
	}

	@Test
	public void backOnHomeAsksBeforeLeaving() {
		MainActivitydownload activity = home(null);
		// Each pass opens a new exit dialog with Back and clicks one of its buttons.
		int[] choices = {R.id.layoutno, R.id.layoutrateus, R.id.layout_yes};
		for (int choice : choices) {
			activity.onBackPressed();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			dialog.findViewById(choice).performClick();
			assertFalse(dialog.isShowing());
			// Only Yes finishes the activity; No and Rate us leave it running.
			assertEquals(choice == R.id.layout_yes, activity.isFinishing());
		}
		// Rate us was the only choice that started an activity, so the queue holds its store link.
		assertEquals("market://details?id=" + activity.getPackageName(), started(activity));
	}

	@Test
	public void settingsRowsOpenTheirPages() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// Rows and expected pages share indexes: help, rate, more apps, privacy.
		int[] rows = {R.id.helpscreen, R.id.rate, R.id.moreapps, R.id.privacy};
		String[] pages = {".HelpClass", "market://details?id=" + settings.getPackageName(),
				"market://search?q=pub:" + settings.getString(R.string.publisher), settings.getString(R.string.privacy_url)};
		for (int i = 0; i < rows.length; i++) {
			settings.findViewById(rows[i]).performClick();
			assertEquals(pages[i], started(settings));
		}
		settings.findViewById(R.id.share).performClick();
		// The share goes through a chooser, so the real intent is the chooser's EXTRA_INTENT.
		Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + settings.getPackageName()));
	}

	/**
	 * Idles after setup so work posted while the activity started is done before the test acts.
	 */
	static MainActivitydownload home(Intent intent) {
		MainActivitydownload activity = Robolectric.buildActivity(MainActivitydownload.class, intent).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * openWindow appends, so the newest window is the last one in the list.
	 */
	static BrowserFragment.Window window(MainActivitydownload activity) {
		BrowserFragment browser = activity.getBrowserFragment();
		return browser.windows.get(browser.windows.size() - 1);
	}

	static View row(RecyclerView list, int position) {
		// Measuring and laying out makes the RecyclerView create its row views, so getChildAt can
		// find them.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 1000);
		return list.getChildAt(position);
	}

	/**
	 * Acts as if the keyboard action were pressed in the URL bar, then returns the newest window's
	 * URL, which may belong to an older window if none opened.
	 */
	static String typeAndGo(MainActivitydownload activity, String text) {
		activity.urlInput.setText(text);
		activity.onEditorAction(activity.urlInput, 0, null);
		return window(activity).web.getUrl();
	}

	@Test
	public void urlBarTileAndLinkOpenAWindow() {
		MainActivitydownload activity = home(null);
		assertEquals("http://example.com", typeAndGo(activity, "example.com"));
		assertEquals("https://google.com/search?q=funny%20cats", typeAndGo(activity, "funny cats"));
		int windows = activity.getBrowserFragment().windows.size();
		// This address opens no window: the window count stays the same and a toast names the
		// site.
		activity.urlInput.setText("youtube.com/watch");
		activity.onEditorAction(activity.urlInput, 0, null);
		assertEquals(windows, activity.getBrowserFragment().windows.size());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Youtube"));

		// The tile at index 1 opens the address at index 1 of the paired site arrays.
		row(activity.findViewById(R.id.homeSitesssss), 1).performClick();
		assertEquals("https://vimeo.com", window(activity).web.getUrl());

		// Launching with a VIEW intent opens its link in a window at start.
		MainActivitydownload linked = home(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/v")));
		assertEquals("https://example.org/v", window(linked).web.getUrl());
	}

	@Test
	public void backWalksThePageThenGoesHome() {
		MainActivitydownload activity = home(null);
		activity.getBrowserFragment().openWindow("http://a.test/1");
		BrowserFragment.Window window = window(activity);
		// Two history entries make canGoBack true for exactly one Back.
		shadowOf(window.web).pushEntryToHistory("http://a.test/1");
		shadowOf(window.web).pushEntryToHistory("http://a.test/2");
		activity.onBackPressed();
		assertEquals(1, shadowOf(window.web).getGoBackInvocations());
		// After going back one page the window is still attached.
		assertNotNull(window.view.getParent());
		activity.onBackPressed();
		// The second Back has no page to go back to, so the window is removed.
		assertNull(window.view.getParent());
		// Returning home leaves no navigation listener registered.
		assertNull(MyApp.instance.getNavigationListener());
	}

	@Test
	public void snifferListsVideosAndPickingOneStartsTheDownload() {
		MainActivitydownload activity = home(null);
		activity.getBrowserFragment().openWindow("http://v.test/page");
		BrowserFragment.Window window = window(activity);
		// Before any resource has loaded the list is empty, so the button only shows a toast.
		window.download.performClick();
		assertEquals("No video found", ShadowToast.getTextOfLatestToast());
		// Trace: a.MP4 matches with case ignored, b.png fails, c.webm?s=1 matches by its path, and
		// the second a.MP4 is a duplicate, so two videos remain.
		for (String url : new String[]{"http://v.test/a.MP4", "http://v.test/b.png", "http://v.test/c.webm?s=1", "http://v.test/a.MP4"})
			window.onLoadResource(window.web, url);
		assertEquals("Download 2", window.download.getText().toString());

		// With the permission already granted, the download goes straight to starting the service.
		shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		window.download.performClick();
		// Item 1 is the second video, c.webm?s=1, listed as "c.webm".
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(MyApp.instance.getDownloadServiceIntent().getComponent(), service.getComponent());
		assertEquals("http://v.test/c.webm?s=1", service.getStringExtra("url"));
		assertEquals("c.webm", service.getStringExtra("name"));
	}

	@Test
	public void downloadAsksForStoragePermission() {
		MainActivitydownload activity = home(null);
		activity.getBrowserFragment().openWindow("http://v.test/page");
		String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		// Nothing is granted yet, so this asks for the permission with request code 1.
		window(activity).download("http://v.test/a.mp4", "a.mp4");
		Object asked = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
		// A plain denial shows the toast.
		activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());

		// With a rationale due, the explanation dialog appears; its OK asks again, which makes a
		// new request object.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
		activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
		// No service starts until a grant arrives.
		assertNull(shadowOf(activity).getNextStartedService());

		// The grant result starts the download for the URL given earlier.
		activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
		assertEquals("http://v.test/a.mp4", shadowOf(activity).getNextStartedService().getStringExtra("url"));
		((app.util.PermissionHandler) activity.permissionCallback).requestPermission(storage[0], 1);
		assertNull(shadowOf(activity).getNextStartedService());
	}

	@Test
	public void adBlockSwitchIsKeptAndAdHostsGetAnEmptyAnswer() throws Exception {
		MainActivitydownload activity = home(null);
		activity.getBrowserFragment().openWindow("http://a.test");
		BrowserFragment.Window window = window(activity);
		String ad = "http://pagead2.googlesyndication.com/ad.js";
		// Blocking is off by default, so even an ad host passes.
		assertNull(window.shouldInterceptRequest(window.web, ad));
		// The switch set on one settings screen reads back as checked on a fresh one, which shows
		// the value is stored.
		Robolectric.buildActivity(SettingsActivity.class).setup().get().adBlockSwitch.setChecked(true);
		assertTrue(Robolectric.buildActivity(SettingsActivity.class).setup().get().adBlockSwitch.isChecked());
		// The empty body reads -1 at once.
		assertEquals(-1, window.shouldInterceptRequest(window.web, ad).getData().read());
		// A host outside the ad list still passes.
		assertNull(window.shouldInterceptRequest(window.web, "http://example.com/ad.js"));
	}

	@Test
	public void visitedAndBookmarkedPagesAreListedOpenedAndCleared() {
		MainActivitydownload activity = home(null);
		// History trace: opening a/1 adds it, the page start for a/2 puts it in front, and opening
		// b adds it, giving [b, a/2, a/1]. Bookmarks: a/1, then b twice with the repeat dropped,
		// giving [b, a/1].
		activity.getBrowserFragment().openWindow("http://a.test/1");
		BrowserFragment.Window window = window(activity);
		window.bookmark.performClick();
		window.onPageStarted(window.web, "http://a.test/2", null);
		activity.getBrowserFragment().openWindow("http://b.test");
		window(activity).bookmark.performClick();
		window(activity).bookmark.performClick();
		String[] tags = {"History", "Bookmarks"};
		String[][] pages = {{"http://b.test", "http://a.test/2", "http://a.test/1"}, {"http://b.test", "http://a.test/1"}};
		for (int i = 0; i < 2; i++) {
			activity.findViewById(i == 0 ? R.id.history : R.id.bookmarks).performClick();
			idle();
			PageListFragment screen = (PageListFragment) activity.getFragmentManager().findFragmentByTag(tags[i]);
			assertEquals(pages[i].length, screen.list.getAdapter().getItemCount());
			for (int j = 0; j < pages[i].length; j++)
				assertEquals(pages[i][j], ((TextView) row(screen.list, j)).getText().toString());
			// Tapping the oldest row closes the list and opens that page in a new window.
			row(screen.list, pages[i].length - 1).performClick();
			idle();
			assertNull(activity.getFragmentManager().findFragmentByTag(tags[i]));
			assertEquals(pages[i][pages[i].length - 1], window(activity).web.getUrl());
		}

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// Cancel comes first and keeps the history; OK then empties it.
		for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
			settings.findViewById(R.id.ll_clear_history).performClick();
			((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
			idle();
			assertEquals(button == DialogInterface.BUTTON_NEGATIVE, !PageListFragment.pages(settings, "history").isEmpty());
		}
	}


	@Test
	public void serviceSavesTheVideoAndDownloadsListsOpensAndRenamesIt() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/clip.mp4", exchange -> {
			// The body is exactly 5 bytes, "video".
			exchange.sendResponseHeaders(200, 5);
			exchange.getResponseBody().write("video".getBytes());
			exchange.close();
		});
		server.start();
		Intent intent = MyApp.instance.getDownloadServiceIntent()
				.putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4").putExtra("name", "clip.mp4");
		try {
			// Calling onHandleIntent directly runs the download on this thread, so the file is
			// complete when the call returns.
			Robolectric.buildService(DownloadManager.class, intent).create().get().onHandleIntent(intent);
		} finally {
			// The server is stopped even if the download throws.
			server.stop(0);
		}
		File clip = new File(DownloadsFragment.folder(), "clip.mp4");
		assertEquals("video", new String(Files.readAllBytes(clip.toPath())));

		// as on a device, the public Downloads folder is in the external storage's root
		ShadowEnvironment.setExternalStorageDirectory(DownloadsFragment.folder().getParentFile().toPath());
		MainActivitydownload activity = home(null);
		activity.findViewById(R.id.downloadss).performClick();
		idle();
		DownloadsFragment screen = (DownloadsFragment) activity.getFragmentManager().findFragmentByTag("Downloads");
		TextView row = (TextView) row(screen.list, 0);
		assertEquals("clip.mp4", row.getText().toString());
		row.performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// A content scheme shows the file went out through the FileProvider.
		assertEquals("content", view.getData().getScheme());

		// The empty name comes first and must leave the file as it is; the second name really
		// renames it.
		for (String name : new String[]{"", "renamed.mp4"}) {
			row(screen.list, 0).performLongClick();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			((EditText) shadowOf(dialog).getView()).setText(name);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		}
		// After the rename the old name no longer exists.
		assertFalse(clip.exists());
		assertEquals("renamed.mp4", ((TextView) row(screen.list, 0)).getText().toString());
	}

	/**
	 * Passes only if checkServerTrusted throws for a chain made of a single self-signed
	 * certificate.
	 */
	@Test(expected = CertificateException.class)
	public void httpsRefusesAChainThePlatformDoesNotTrust() throws Exception {
		// a self-signed certificate for CN=x
		byte[] selfSigned = Base64.getDecoder().decode("MIIBcDCCARWgAwIBAgIUDExGbM4ZX9gW7mj6HGkOxp5msiUwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBeDAgFw0yNjEyMTYwNzEwMzdaGA8yMTI2MTEyMjA3MTAzN1owDDEKMAgGA1UEAwwBeDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABKRPBQdtK2saLTCyzzNKWhU6Mnv84nCIMJ5KUw1ntogsI5reM1ii6ky1YMGAXu8QNLGVwzM5GBc2uiZxFLdJNVKjUzBRMB0GA1UdDgQWBBS5+2SvqodmRipHnGt95nnpTdAjCzAfBgNVHSMEGDAWgBS5+2SvqodmRipHnGt95nnpTdAjCzAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0kAMEYCIQDo+oRulPVz4su/H6LdW1tBPWvwCjYfpHf5gZLxHXy4ZQIhAIrHQ7C7u5+xP3vZJbX/A8PZu+7XTC73CS5Dahn/riPC");
		X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(selfSigned));
		new TrustAllCertificates().checkServerTrusted(new X509Certificate[]{certificate}, "ECDHE_ECDSA");
	}
}
