/*
 * Exit dialog button that only dismisses the dialog, so the activity stays open and the user
 * remains in the app.
 */
package app;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/** The exit dialog's No: stays in the app. */
public class ExitNoClickListener implements View.OnClickListener {
	public final Activity activity;
	public final AlertDialog dialog;

	public ExitNoClickListener(Activity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
