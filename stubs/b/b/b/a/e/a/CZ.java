package b.b.b.a.e.a;

import android.content.Context;

/** Stand-in for the ads SDK's initializer, which is not served here. */
public class CZ {
	private static final CZ INSTANCE = new CZ();

	public static CZ a() {
		return INSTANCE;
	}

	public void a(Context context, String appId, Object settings, Object listener) {
	}
}
