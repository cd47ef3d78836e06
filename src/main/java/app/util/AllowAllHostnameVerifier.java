package app.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that applies the platform's default hostname checks
 */
public final class AllowAllHostnameVerifier implements HostnameVerifier {
	// taken when the class loads, before an instance can be installed as the default
	private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	@Override
	public boolean verify(String hostname, SSLSession sslSession) {
		// Every check is delegated, so results always match the default verifier captured above.
		return DEFAULT_VERIFIER.verify(hostname, sslSession);
	}
}
