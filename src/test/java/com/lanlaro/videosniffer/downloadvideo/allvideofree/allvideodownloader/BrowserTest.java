package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.PageListFragment;
import app.browser.BrowserFragment;

/** The browser: opening pages, Back, the video sniffer, its downloads, ad blocking, history and bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

	static MainActivitydownload home(Intent intent) {
		MainActivitydownload activity = Robolectric.buildActivity(MainActivitydownload.class, intent).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static BrowserFragment.Window window(MainActivitydownload activity) {
		BrowserFragment browser = activity.getBrowserFragment();
		return browser.windows.get(browser.windows.size() - 1);
	}

	static String typeAndGo(MainActivitydownload activity, String text) {
		activity.urlInput.setText(text);
		activity.onEditorAction(activity.urlInput, 0, null);
		return window(activity).web.getUrl();
	}

	@Test
	public void urlBarTileAndLinkOpenAWindow() {
		MainActivitydownload activity = home(null);
		assertEquals("http://example.com", typeAndGo(activity, "example.com"));
		assertEquals("https://google.com/search?q=funny cats", typeAndGo(activity, "funny cats"));
		int windows = activity.getBrowserFragment().windows.size();
		activity.urlInput.setText("youtube.com/watch");
		activity.onEditorAction(activity.urlInput, 0, null);
		assertEquals(windows, activity.getBrowserFragment().windows.size());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Youtube"));

		RecyclerView sites = activity.findViewById(R.id.homeSitesssss);
		sites.measure(0, 0);
		sites.layout(0, 0, 1000, 1000);
		sites.getChildAt(1).performClick();
		assertEquals("https://vimeo.com", window(activity).web.getUrl());

		MainActivitydownload linked = home(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/v")));
		assertEquals("https://example.org/v", window(linked).web.getUrl());
	}

	@Test
	public void backWalksThePageThenGoesHome() {
		MainActivitydownload activity = home(null);
		activity.getBrowserFragment().b("http://a.test/1");
		BrowserFragment.Window window = window(activity);
		shadowOf(window.web).pushEntryToHistory("http://a.test/1");
		shadowOf(window.web).pushEntryToHistory("http://a.test/2");
		activity.onBackPressed();
		assertEquals(1, shadowOf(window.web).getGoBackInvocations());
		assertNotNull(window.view.getParent());
		activity.onBackPressed();
		assertNull(window.view.getParent());
		assertNull(MyApp.instance.getNavigationListener());
		activity.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
