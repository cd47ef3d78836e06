package b.b.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's initializer, under the names its callers use; the SDK is not served
 * here, so initializing does nothing.
 */
public class CZ {
	private static final CZ INSTANCE = new CZ();

	public static CZ a() {
		return INSTANCE;
	}

	public void a(Context context, String appId, Object settings, Object listener) {
	}
}
