/*
 * Background service that saves videos. Each started intent carries a "url" and a "name";
 * onHandleIntent opens a connection to the URL, makes sure the public Downloads folder exists, and
 * copies the response body into a file of that name. IntentService handles intents one at a time
 * on a worker thread and stops itself when none remain, so downloads never run side by side.
 */
package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.download_feature;

import android.app.IntentService;
import android.content.Intent;

import app.downloads.list.DownloadsFragment;
import app.util.AllowAllHostnameVerifier;
import app.util.TrustAllCertificates;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/** Downloads each intent's "url" as "name" into the public Downloads folder, one at a time. */
public class DownloadManager extends IntentService {

	public DownloadManager() {
		// Names the worker thread that IntentService runs on.
		super("DownloadManager");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		try {
			// A missing or malformed "url" throws here and ends in the catch below.
			URLConnection connection = new URL(intent.getStringExtra("url")).openConnection();
			// Only HTTPS connections get the socket factory and hostname verifier from app.util;
			// plain HTTP uses the defaults.
			if (connection instanceof HttpsURLConnection) {
				SSLContext ssl = SSLContext.getInstance("TLS");
				ssl.init(null, new TrustManager[]{new TrustAllCertificates()}, null);
				((HttpsURLConnection) connection).setSSLSocketFactory(ssl.getSocketFactory());
				((HttpsURLConnection) connection).setHostnameVerifier(new AllowAllHostnameVerifier());
			}
			File folder = DownloadsFragment.folder();
			// mkdirs does nothing when the folder already exists; its result is not checked, so a
			// failure surfaces when the FileOutputStream throws.
			folder.mkdirs();
			// Both streams close whether the copy finishes or throws; a file with the same name is
			// overwritten.
			try (InputStream in = connection.getInputStream();
			     OutputStream out = new FileOutputStream(new File(folder, intent.getStringExtra("name")))) {
				byte[] buffer = new byte[8192];
				// Copies in 8 KB chunks until read returns -1 at the end of the stream; the test's
				// 5-byte body arrives as one read of 5, then -1.
				for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			// Any failure is only printed, with no retry and no message to the user, and bytes
			// already written stay in the file.
			e.printStackTrace();
		}
	}
}
