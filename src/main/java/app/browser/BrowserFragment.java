/*
 * Runs the in-app browser windows. openWindow inflates a Window, hides the other windows, attaches
 * the new one to the activity's main view and makes it the navigation listener so Back reaches it.
 * Each Window is the client of its WebView: it records visited pages in the history, collects
 * video addresses for its Download button, and answers ad hosts with an empty body while blocking
 * is on. When a video is picked it asks for storage permission and then starts the download
 * service. A window stays in the windows list until Back, with no page left to go back to, removes
 * it.
 */
package app.browser;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.PageListFragment;
import app.util.PermissionHandler;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MainActivitydownload;
import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MyApp;
import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Owns the browser windows, which it puts over the home content. Each window lists the videos that
 * its pages load and downloads the one picked.
 */
public class BrowserFragment extends Fragment {
	/**
	 * Matched against the URL's path only, so a query string does not hide the extension:
	 * "/c.webm" from "c.webm?s=1" matches, while "/b.png" does not. Case is ignored, so ".MP4"
	 * counts too.
	 */
	public static final Pattern VIDEO = Pattern.compile("\\.(mp4|webm|3gp|mkv|mov|m4v)$", Pattern.CASE_INSENSITIVE);

	/**
	 * Newest window last; only the window just opened is visible, and the others stay GONE until
	 * they are removed.
	 */
	public final List<Window> windows = new ArrayList<>();
	/** Set by enableAdBlock(): ads are blocked whatever the "block" setting is. */
	public boolean blockAds;

	/** Opens a browser window on url. */
	public void openWindow(String url) {
		MainActivitydownload activity = (MainActivitydownload) getActivity();
		// Hiding the other windows first leaves only the new one visible.
		hideWindows();
		Window window = new Window(activity);
		windows.add(window);
		((ViewGroup) activity.findViewById(R.id.main)).addView(window.view);
		// Back now goes to this window instead of a list screen or home.
		activity.setNavigationListener(window);
		window.address.setText(url);
		// This records the URL, and onPageStarted records it again for the same load; since a
		// repeat of the newest entry is skipped, the URL appears once.
		PageListFragment.addPage(activity, PageListFragment.HISTORY, url, false);
		window.web.loadUrl(url);
	}

	/** Hides the open windows. */
	public void hideWindows() {
		for (Window window : windows) window.view.setVisibility(View.GONE);
	}

	/** Turns the ad blocker on for every window. */
	public void enableAdBlock() {
		blockAds = true;
	}

	public class Window extends WebViewClient implements MainActivitydownload.HomeNavigationListener, View.OnClickListener {
		public final MainActivitydownload activity;
		public final View view;
		public final WebView web;
		public final TextView address;
		public final Button bookmark;
		public final Button download;
		/**
		 * Video addresses in the order they first loaded; a duplicate never enters the list.
		 */
		public final List<String> videos = new ArrayList<>();
		/**
		 * Ad hosts are read from the resources once per window; shouldInterceptRequest also
		 * matches their subdomains.
		 */
		public final List<String> adHosts;

		public Window(MainActivitydownload activity) {
			this.activity = activity;
			// Inflated against the main view to get its layout params, but not attached;
			// openWindow attaches it.
			view = LayoutInflater.from(activity).inflate(R.layout.browser_window, activity.findViewById(R.id.main), false);
			web = view.findViewById(R.id.page);
			address = view.findViewById(R.id.address);
			bookmark = view.findViewById(R.id.bookmark);
			download = view.findViewById(R.id.download);
			// Scripts run, so resources that page scripts load also pass through onLoadResource.
			web.getSettings().setJavaScriptEnabled(true);
			// Registering this window as the client sends page events to the overrides below.
			web.setWebViewClient(this);
			bookmark.setOnClickListener(this);
			download.setOnClickListener(this);
			// The label starts at zero and counts the distinct videos found.
			download.setText("Download 0");
			adHosts = Arrays.asList(activity.getResources().getStringArray(R.array.ad_hosts));
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Link taps and redirects arrive here too, so the address bar and the history follow
			// the page.
			address.setText(url);
			PageListFragment.addPage(activity, PageListFragment.HISTORY, url, false);
		}

		/** Every resource a page loads passes here: a video's address joins the found list once. */
		@Override
		public void onLoadResource(WebView view, String url) {
			// Some URIs have no path at all; the null check below skips them.
			String path = Uri.parse(url).getPath();
			if (path != null && VIDEO.matcher(path).find() && !videos.contains(url)) {
				videos.add(url);
				// The button label shows the number of distinct videos found, e.g. "Download 2".
				download.setText("Download " + videos.size());
			}
		}

		/** Runs off the UI thread: while ads are blocked, an ad host's request gets an empty answer. */
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			String host = Uri.parse(url).getHost();
			// The setting is read on every request, so flipping the switch takes effect without
			// reopening the window.
			boolean blocking = blockAds
					|| "yes".equals(PageListFragment.settings(activity).getString("block", "no"));
			// Returning null lets the WebView load the request as usual.
			if (host == null || !blocking) return null;
			for (String adHost : adHosts) {
				// The leading dot guards against lookalike hosts: with ad host "ads.net",
				// "x.ads.net" gets an empty answer but "badads.net" does not.
				if (host.equals(adHost) || host.endsWith("." + adHost))
					return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
			}
			return null;
		}

		@Override
		public void onClick(View button) {
			// One listener serves both buttons, and comparing the clicked view tells them apart.
			if (button == bookmark) {
				// Saves the page the WebView is on now; once=true keeps each bookmark a single
				// time anywhere in the list.
				PageListFragment.addPage(activity, PageListFragment.BOOKMARKS, web.getUrl(), true);
				Toast.makeText(activity, "Bookmarked", Toast.LENGTH_SHORT).show();
			} else if (videos.isEmpty()) {
				Toast.makeText(activity, "No video found", Toast.LENGTH_SHORT).show();
			} else {
				String[] names = new String[videos.size()];
				// The dialog lists each video's last path segment, e.g. "c.webm" for
				// ".../c.webm?s=1"; names and videos share indexes, so which picks the matching
				// URL.
				for (int i = 0; i < names.length; i++) names[i] = Uri.parse(videos.get(i)).getLastPathSegment();
				new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> download(videos.get(which), names[which])).show();
			}
		}

		/**
		 * Asks for storage permission with request code 1 before the download starts; the
		 * anonymous handler's callbacks decide what happens on grant, on denial, and on denial
		 * with a rationale.
		 */
		public void download(String url, String name) {
			new PermissionHandler(activity) {
				@Override
				public void onAllPermissionsGranted() {
					// The service intent gets "url" and "name" extras, the keys DownloadManager
					// reads.
					Intent intent = MyApp.instance.getDownloadServiceIntent();
					activity.startService(intent.putExtra("url", url).putExtra("name", name));
					Toast.makeText(activity, "Downloading " + name, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onPermissionDeniedWithRationale() {
					// A denial that calls for a rationale leads to the explanation dialog, whose
					// OK asks for the permission again.
					showRationale();
				}

				@Override
				public void onPermissionDenied() {
					// A plain denial ends with a toast, and nothing is downloaded.
					Toast.makeText(activity, "Storage permission denied", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void showRationale() {
					new AlertDialog.Builder(activity).setMessage("Saving videos needs storage permission.")
							.setPositiveButton("OK", (dialog, which) -> requestPermissions()).show();
				}
			}.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1);
		}

		/** Back goes back in the page while it can, else closes the window. */
		@Override
		public void onHomeRequested() {
			// Each Back steps one page back in this window while the WebView has history.
			if (web.canGoBack()) {
				web.goBack();
			} else {
				// The window is removed from both the list and its parent view; a window only
				// detached would still be hidden again by later openWindow calls.
				windows.remove(this);
				((ViewGroup) view.getParent()).removeView(view);
				MainActivitydownload.showHome(activity);
			}
		}
	}
}
