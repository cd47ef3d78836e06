/*
 * Main browsing screen: a URL field and a go button send text to a BrowserFragment kept under the
 * tag BM, while the navigation buttons add a History, Bookmarks or Downloads fragment over the
 * main container and remove the other two. The shared interstitialAd field is created in onCreate.
 * Each navigation path that finds it loaded shows it and then replaces it with a freshly loading
 * instance. Back presses go first to an update-source fragment, then to the navigation listener
 * stored on MyApp, and otherwise open an exit dialog. Permission results are forwarded to whatever
 * callback setPermissionCallback last stored.
 */
package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.BookmarksFragment;
import app.browser.BrowserFragment;
import app.downloads.list.DownloadsFragment;
import app.history.HistoryFragment;
import app.AdViewListener;
import app.BookmarksClickListener;
import app.DownloadsClickListener;
import app.ExitNoClickListener;
import app.ExitYesClickListener;
import app.GridSpacingDecoration;
import app.HelpClickListener;
import app.HistoryClickListener;
import app.HomeClickListener;
import app.RateUsExitClickListener;
import app.SettingsClickListener;
import app.SitesAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * يستكمل النشاط الرئيسي للتطبيق العمليات الرئيسية التي تستخدم شريط التنقل
 */
public class MainActivitydownload extends Activity implements TextView.OnEditorActionListener, View.OnClickListener {
	/**
	 * PermissionHandler's constructor stores itself here. This field must be set before any
	 * permission result reaches onRequestPermissionsResult, which calls it without a check.
	 */
	public ActivityCompat.OnRequestPermissionsResultCallback permissionCallback;
	public ImageView homeButton;
	public ImageView downloadsButton;
	public ImageView settingsButton;
	public ImageView historyButton;
	public ImageView bookmarksButton;
	public EditText urlInput;
	/**
	 * Read only in onCreate from the block preference, with no as the default. A change made on
	 * the settings screen is not seen here until onCreate runs again.
	 */
	public String blockSetting;

	public BrowserFragment browserFragment;
	public AdView bannerAd;
	public InterstitialAd interstitialAd;
	/**
	 * Data URI from the launching intent, captured in onCreate and opened in onStart. It is null
	 * when the activity was started without data.
	 */
	public Uri launchUri;

	/**
	 * Removes the other two overlay fragments first, then adds History only if none is present, so
	 * repeated taps do not stack copies. Browser windows are hidden only when a new fragment is
	 * actually added.
	 */
	public static void showHistory(MainActivitydownload activity) {
		activity.removeDownloadsFragment();
		activity.removeBookmarksFragment();
		if (activity.getFragmentManager().findFragmentByTag("History") == null) {
			activity.browserFragment.hideWindows();
			activity.getFragmentManager().beginTransaction().add(R.id.main, new HistoryFragment(), "History").commit();
		}
		// When this check passes, loadInterstitialAd replaces interstitialAd with a new InterstitialAd
		// instance.
		if (getInterstitialAd(activity).isLoaded()) {
			getInterstitialAd(activity).show();
			activity.loadInterstitialAd();
		}
	}

	public static InterstitialAd getInterstitialAd(MainActivitydownload activity) {
		return activity.interstitialAd;
	}

	/**
	 * Hides the browser windows and removes all three overlay fragments. It then clears the shared
	 * navigation listener, so the next back press skips the listener branch unless another
	 * listener is set.
	 */
	public static void showHome(MainActivitydownload activity) {
		activity.browserFragment.hideWindows();
		activity.removeDownloadsFragment();
		activity.removeBookmarksFragment();
		activity.removeHistoryFragment();
		activity.setNavigationListener(null);
	}

	/**
	 * Same pattern as showHistory, with Bookmarks as the target.
	 */
	public static void showBookmarks(MainActivitydownload activity) {
		activity.removeDownloadsFragment();
		activity.removeHistoryFragment();
		if (activity.getFragmentManager().findFragmentByTag("Bookmarks") == null) {
			activity.browserFragment.hideWindows();
			activity.getFragmentManager().beginTransaction().add(R.id.main, new BookmarksFragment(), "Bookmarks").commit();
		}
		if (getInterstitialAd(activity).isLoaded()) {
			getInterstitialAd(activity).show();
			activity.loadInterstitialAd();
		}
	}

	/**
	 * Same pattern as showHistory, with Downloads as the target.
	 */
	public static void showDownloads(MainActivitydownload activity) {
		activity.removeBookmarksFragment();
		activity.removeHistoryFragment();
		if (activity.getFragmentManager().findFragmentByTag("Downloads") == null) {
			activity.browserFragment.hideWindows();
			activity.getFragmentManager().beginTransaction().add(R.id.main, new DownloadsFragment(), "Downloads").commit();
		}
		if (getInterstitialAd(activity).isLoaded()) {
			getInterstitialAd(activity).show();
			activity.loadInterstitialAd();
		}
	}

	//يقوم بتعين مستمع التنقل لدينا
	public void setNavigationListener(HomeNavigationListener listener) {
		// The listener is held on the application object, so it outlives this activity and is
		// shared by anything that reads MyApp.instance.
		MyApp.instance.setNavigationListener(listener);
	}

	//يتم استدعاؤها  عند إنشاء الأنشطة(الفعاليات) الخاصة بنا
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// Created before any click listener is attached, so showHistory and the other show paths
		// find a non-null interstitialAd.
		loadInterstitialAd();

		urlInput = findViewById(R.id.web);
		urlInput.setOnEditorActionListener(this);

		ImageView go = findViewById(R.id.go);
		ImageView helpimage = findViewById(R.id.helpp);
		helpimage.setOnClickListener(new HelpClickListener(this));
		go.setOnClickListener(this);

		historyButton = findViewById(R.id.history);
		homeButton = findViewById(R.id.home);
		bookmarksButton = findViewById(R.id.bookmarks);
		settingsButton = findViewById(R.id.setting);
		downloadsButton = findViewById(R.id.downloadss);
		SharedPreferences settings = this.getSharedPreferences("video_downloader_settings", Context.MODE_PRIVATE);
		// SettingsActivity reads the same preferences file and key to set its switch. Any value
		// other than yes counts as off.
		blockSetting = settings.getString("block", "no");
		historyButton.setOnClickListener(new HistoryClickListener(this));
		homeButton.setOnClickListener(new HomeClickListener(this));
		bookmarksButton.setOnClickListener(new BookmarksClickListener(this));
		settingsButton.setOnClickListener(new SettingsClickListener(this));
		downloadsButton.setOnClickListener(new DownloadsClickListener(this));

		loadBannerAd();

		// BrowserFragment (New instance at first launch)
		browserFragment = (BrowserFragment) getFragmentManager().findFragmentByTag("BM");
		if (browserFragment == null) {
			browserFragment = new BrowserFragment();
			getFragmentManager().beginTransaction().add(browserFragment, "BM").commit();
		}
		launchUri = getIntent().getData();

		DrawerLayout drawer = findViewById(R.id.drawer);
		RecyclerView homeSites = findViewById(R.id.homeSitesssss);
		homeSites.setAdapter(new SitesAdapter(this));
		homeSites.setLayoutManager(new GridLayoutManager(this, 3));
		// Home sites are laid out in a three-column grid, with 16 passed to the spacing
		// decoration.
		homeSites.addItemDecoration(new GridSpacingDecoration(16));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards every result to the single stored callback, whatever the request code.
		permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every onStart, so the launch URI is loaded again each time the activity becomes
		// visible. A failed load is retried once, and browserFragment.enableAdBlock() then runs
		// only when blockSetting is "yes".
		try {
			if (launchUri != null)
				browserFragment.openWindow(launchUri.toString());
		} catch (Exception e) {
			try {
				if (launchUri != null)
					browserFragment.openWindow(launchUri.toString());
			} catch (RuntimeException ex) {
				ex.printStackTrace();
			}
			if (blockSetting.equals("yes")) {
				try {
					browserFragment.enableAdBlock();
				} catch (Exception ee) {
					ee.printStackTrace();

				}
			}
		}
	}

	//مستمع التنقل الرئيسي 
	public interface HomeNavigationListener {
		void onHomeRequested();
	}

	/**
	 * HelpClass is started first. A loaded interstitial is then shown and replaced, as in the
	 * navigation methods.
	 */
	public void openHelp() {
		Intent intent = new Intent(this, HelpClass.class);
		startActivity(intent);

		if (getInterstitialAd(MainActivitydownload.this).isLoaded()) {
			getInterstitialAd(MainActivitydownload.this).show();
			loadInterstitialAd();
		}
	}

	/**
	 * Each call builds a new InterstitialAd and drops the previous reference, so callers must call
	 * show on the old instance before calling this. The ad unit id comes from the ads_inter string
	 * resource.
	 */
	public void loadInterstitialAd() {

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ads_inter));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	//دعا عند الضغط على زر الرجوع
	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so none of these branches finishes the activity
		// directly. The update-source fragment takes priority over the navigation listener.
		Fragment updateSource = getFragmentManager().findFragmentByTag("updateSourcePage");
		if (updateSource != null) {
			getFragmentManager().beginTransaction().remove(updateSource).commit();
		} else if (MyApp.instance.getNavigationListener() != null) {
			MyApp.instance.getNavigationListener().onHomeRequested();
		} else {
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.backpress, null);
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setView(view);
			final AlertDialog alertDialog = dialog.create();
			AdView adrate = view.findViewById(R.id.adexit);
			AdRequest adRequest = new AdRequest.Builder().build();
			adrate.loadAd(adRequest);
			RelativeLayout layoutno = view.findViewById(R.id.layoutno);
			RelativeLayout layoutrateus = view.findViewById(R.id.layoutrateus);
			RelativeLayout layoutyes = view.findViewById(R.id.layout_yes);
			RelativeLayout adContainer = view.findViewById(R.id.layout_top);
			adrate.setAdListener(new AdViewListener(this, adContainer));

			layoutno.setOnClickListener(new ExitNoClickListener(MainActivitydownload.this, alertDialog));
			layoutrateus.setOnClickListener(new RateUsExitClickListener(MainActivitydownload.this, alertDialog));
			layoutyes.setOnClickListener(new ExitYesClickListener(MainActivitydownload.this, alertDialog));

			// The size is set on the window that create built, so the dialog spans the full screen
			// width.
			alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			alertDialog.show();
		}
	}

	@Override
	public void onClick(View view) {
		// Nothing happens unless some view has focus, because the focused view's window token is
		// used first. With no focus, the typed text is not opened.
		if (getCurrentFocus() != null) {
			b.b.b.a.b.d.d.a(MainActivitydownload.this,
					getCurrentFocus().getWindowToken());
			// Input that contains the checked site name only shows a toast, and the text stays in
			// the field.
			if (urlInput.getText().toString().contains("youtube")) {

				Toast.makeText(this, "Youtube videos not  Supported Because of their terms and policies", Toast.LENGTH_SHORT).show();

			} else {

				String url = urlInput.getText().toString();
				if (Patterns.WEB_URL.matcher(url).matches()) {
					if (!url.startsWith("http")) {
						url = "http://" + url;
					}

				} else {
					url = "https://google.com/search?q=" + Uri.encode(url);
				}

				getBrowserFragment().openWindow(url);
				urlInput.setText("");
			}

		}
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// Runs the same checks as onClick, but without the focus test or the call that uses the
		// window token. It fires for any editor action, and returning false lets the platform
		// apply its default handling too.
		if (urlInput.getText().toString().contains("youtube")) {

			Toast.makeText(this, "Youtube videos not  Supported Because of their terms and policies", Toast.LENGTH_SHORT).show();

		} else {

			String url = urlInput.getText().toString();
			if (Patterns.WEB_URL.matcher(url).matches()) {
				if (!url.startsWith("http")) {
					url = "http://" + url;
				}

			} else {
				url = "https://google.com/search?q=" + Uri.encode(url);
			}

			getBrowserFragment().openWindow(url);
			urlInput.setText("");

		}
		return false;
	}

	//يقوم بتعيين رد اتصال إذن لدينا
	public void setPermissionCallback(ActivityCompat.OnRequestPermissionsResultCallback callback) {
		permissionCallback = callback;
	}

	/**
	 * Same pattern as HelpClass.loadBannerAd, run against this activity's home layout.
	 */
	public void loadBannerAd() {
		bannerAd = findViewById(R.id.advbb);
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
	}

	/**
	 * Each remove helper commits a transaction only when a fragment with its tag exists, so
	 * calling it when nothing is shown does nothing.
	 */
	public final void removeBookmarksFragment() {
		Fragment fragment = getFragmentManager().findFragmentByTag("Bookmarks");
		if (fragment != null) getFragmentManager().beginTransaction().remove(fragment).commit();
	}

	public final void removeDownloadsFragment() {
		Fragment fragment = getFragmentManager().findFragmentByTag("Downloads");
		if (fragment != null) getFragmentManager().beginTransaction().remove(fragment).commit();
	}

	public final void removeHistoryFragment() {
		Fragment fragment = getFragmentManager().findFragmentByTag("History");
		if (fragment != null) getFragmentManager().beginTransaction().remove(fragment).commit();
	}

	public BrowserFragment getBrowserFragment() {
		return browserFragment;
	}
}
