/*
 * Replaces the divider decoration's item offsets so every item gets equal top and bottom spacing
 * of 4 scaled pixels, rounded up to whole pixels.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView item decoration that adds
 * a 4sp space above and below each item
 */
public final class SpacingItemDecoration extends DividerItemDecoration {
	public final Context context;

	/**
	 * The spacing is measured with applicationContext's resources, not with the context handed to
	 * the divider superclass.
	 */
	public SpacingItemDecoration(Context context, int orientation, Context applicationContext) {
		super(context, orientation);
		this.context = applicationContext;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Example: at a scaled density of 2.5, 4sp is 10.0 px and stays 10. At 1.33 it is 5.32,
		// which rounds up to 6.
		outRect.bottom = outRect.top = (int) Math.ceil(
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
						4, context.getResources().getDisplayMetrics()));
	}
}
