/*
 * Implements an X509 trust manager that passes each server chain to the platform's default X509
 * trust manager, which is looked up on each check. A chain that the system store rejects raises
 * CertificateException to the caller.
 */
package app.util;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that checks server certificates
 * against the system's trusted certificates
 */
public final class TrustAllCertificates implements X509TrustManager {

	@SuppressLint("TrustAllX509TrustManager")
	@Override
	public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) {
	}

	@Override
	public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
		// Any failure, whether from the lookup or from the default manager's check, reaches the
		// caller as a CertificateException.
		defaultTrustManager().checkServerTrusted(x509Certificates, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	// the platform's trust manager backed by the system certificate store
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default certificate store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
			}
		} catch (GeneralSecurityException e) {
			// Lookup errors such as an unknown algorithm are wrapped, so callers only handle
			// CertificateException.
			throw new CertificateException(e);
		}
		// Reached only when the factory returns no X509 manager.
		throw new CertificateException("No default X509TrustManager");
	}
}
