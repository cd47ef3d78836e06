package b.b.b.a.b.d;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/** Replacement for an outside keyboard helper that is not served here: hides the soft keyboard. */
public class d {
	public static void a(Activity activity, IBinder windowToken) {
		InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(windowToken, 0);
	}
}
