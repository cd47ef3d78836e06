/*
 * Builds and shows a rename dialog as soon as it is constructed, with one text field carrying the
 * given hint. Both buttons route to the same final onClick, which hands the typed text to the
 * subclass's onRenamed only for the positive button.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Abstract class for renaming
 */
public abstract class RenameDialog implements DialogInterface.OnClickListener {
	public Context context;
	public EditText input;

	/**
	 * The dialog is shown from this constructor, so a subclass constructor's own body runs after
	 * the dialog is already on screen.
	 */
	public RenameDialog(Context context, String hint) {
		this.context = context;
		this.input = new EditText(context);
		input.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		input.setHint(hint);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(input)
				.setMessage("Type new name:")
				.setPositiveButton("OK", this)
				.setNegativeButton("CANCEL", this);
		builder.create().show();
	}

	public abstract void onRenamed(String newName);

	@Override
	public final void onClick(DialogInterface dialogInterface, int action) {
		b.b.b.a.b.d.d.a((Activity) context, input.getWindowToken());
		// Cancel or any other non-positive action ends without a callback. An empty field still
		// calls onRenamed, with an empty string.
		if (action == DialogInterface.BUTTON_POSITIVE) onRenamed(input.getText().toString());
	}
}
