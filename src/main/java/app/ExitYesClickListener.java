/*
 * Exit dialog button that closes the dialog and then finishes the activity.
 */
package app;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/** The exit dialog's Yes: leaves the app. */
public class ExitYesClickListener implements View.OnClickListener {
	public final Activity activity;
	public final AlertDialog dialog;

	public ExitYesClickListener(Activity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The dialog is dismissed first so it does not outlive its activity's window.
		dialog.dismiss();
		activity.finish();
	}
}
