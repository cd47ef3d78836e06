/*
 * Settings screen that wires click listeners for help, share, rate, more apps, privacy and clear
 * history, and loads its own interstitial. It also keeps the ad-block switch in step with the
 * block preference. onPostResume reads that preference each time the screen resumes, after
 * onCreate has attached the change listener. The listener therefore also runs whenever those
 * setChecked calls change the switch state.
 */
package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.AdBlockCheckedListener;
import app.ClearHistoryCancelListener;
import app.ClearHistoryOkListener;
import app.HelpScreenClickListener;
import app.MoreAppsClickListener;
import app.PrivacyClickListener;
import app.RateClickListener;
import app.ShareClickListener;

import java.util.Objects;

/*
  إعدادات لأغراض بسيطة
 */
public class SettingsActivity extends AppCompatActivity {

	public LinearLayout clearHistoryLayout;
	public RelativeLayout helpScreenLayout;
	public RelativeLayout shareLayout;
	public RelativeLayout rateLayout;
	public RelativeLayout privacyLayout;
	public RelativeLayout moreAppsLayout;
	public InterstitialAd interstitialAd;
	public Switch adBlockSwitch;
	public SharedPreferences.Editor prefsEditor;

	/**
	 * Static entry point used by the inner click listener. It builds and shows the dialog on the
	 * given activity.
	 */
	public static void showClearHistoryDialog(SettingsActivity activity) {
		activity.buildClearHistoryDialog();
	}

	/**
	 * The ok and cancel actions are handled by separate listener classes, each given this
	 * activity.
	 */
	public final void buildClearHistoryDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.ask_clear_history));
		builder.setNegativeButton("cancel", new ClearHistoryCancelListener(this));
		builder.setPositiveButton("ok", new ClearHistoryOkListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	//يتم استدعاؤها عند إنشاء الأنشطة (الفعاليات) في التطبيق
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		helpScreenLayout = findViewById(R.id.helpscreen);
		shareLayout = findViewById(R.id.share);
		rateLayout = findViewById(R.id.rate);
		moreAppsLayout = findViewById(R.id.moreapps);
		privacyLayout = findViewById(R.id.privacy);

		// A separate instance from the main screen's interstitial, loaded once each time this
		// screen is created.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ads_inter));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		helpScreenLayout.setOnClickListener(new HelpScreenClickListener(SettingsActivity.this));
		shareLayout.setOnClickListener(new ShareClickListener(this));
		rateLayout.setOnClickListener(new RateClickListener(this));
		moreAppsLayout.setOnClickListener(new MoreAppsClickListener(this));
		privacyLayout.setOnClickListener(new PrivacyClickListener(this));

		//احصل على تفضيلات مخصصة 
		SharedPreferences settings =
				this.getSharedPreferences("video_downloader_settings", Context.MODE_PRIVATE);
		prefsEditor = settings.edit();

		//احفظ التفضيلات
		prefsEditor.apply();
		prefsEditor.commit();

		adBlockSwitch = findViewById(R.id.adsblcker);

		// The listener is attached before onPostResume first sets the switch from the stored
		// preference.
		adBlockSwitch.setOnCheckedChangeListener(new AdBlockCheckedListener(SettingsActivity.this));
		clearHistoryLayout = findViewById(R.id.ll_clear_history);
		LinearLayout downloadsLayout = findViewById(R.id.ll_downloads);
		// This only opens the confirmation dialog. The ok button's action goes to
		// ClearHistoryOkListener.
		clearHistoryLayout.setOnClickListener(new ClearHistoryClickListener());
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		SharedPreferences settings =
				getSharedPreferences("video_downloader_settings", Context.MODE_PRIVATE);
		// Any stored value other than yes, including a missing key, leaves the switch off.
		String checkAdBlock = settings.getString("block", "no");
		if (Objects.equals(checkAdBlock, "yes"))
			adBlockSwitch.setChecked(true);
		else adBlockSwitch.setChecked(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

    /* --- --- --- Helper classes --- --- --- */

	class ClearHistoryClickListener implements View.OnClickListener {

		public ClearHistoryClickListener() {
		}

		@Override
		public void onClick(View view) {
			// As a non-static inner class, this listener reaches the outer activity through
			// SettingsActivity.this.
			showClearHistoryDialog(SettingsActivity.this);
		}
	}
}
