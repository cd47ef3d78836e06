/*
 * Exit dialog button that opens the store page to rate the app and then closes the dialog, leaving
 * the activity running.
 */
package app;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/** The exit dialog's Rate us: opens the app's store page. */
public class RateUsExitClickListener implements View.OnClickListener {
	public final Activity activity;
	public final AlertDialog dialog;

	public RateUsExitClickListener(Activity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Reuses RateClickListener so both rate buttons build the same store link.
		new RateClickListener(activity).onClick(view);
		dialog.dismiss();
	}
}
