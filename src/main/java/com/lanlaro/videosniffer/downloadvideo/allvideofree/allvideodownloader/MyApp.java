package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader;

import android.app.Application;
import android.content.Intent;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.download_feature.DownloadManager;

/**
 * يحتوي على مستمع تنقل للصفحة الرئيسية
 * لمزيد من التحكم في سلوك الصفحة
 */
public class MyApp extends Application {

    /**
     * Assigned in onCreate, which runs before any activity is created, so activities read it; it
     * is null before that point.
     */
    public static MyApp instance;

    public Intent downloadServiceIntent;
    /**
     * Null means no screen has claimed back presses, and MainActivitydownload then shows its exit
     * dialog.
     */
    public MainActivitydownload.HomeNavigationListener navigationListener;

    // ترجع كائن الهدف downloadServiceIntent
    public Intent getDownloadServiceIntent() {
        return downloadServiceIntent;
    }

    //يقوم بتعيين مستمع التنقل لدينا
    public void setNavigationListener(MainActivitydownload.HomeNavigationListener listener) {
        navigationListener = listener;
    }

    //ترجع كائن الهدف listener
    public MainActivitydownload.HomeNavigationListener getNavigationListener() {
        return navigationListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built once per process from the application context, so it holds no activity reference.
        downloadServiceIntent = new Intent(getApplicationContext(), DownloadManager.class);
    }
}
