/*
 * Item decoration that gives every grid tile the same margin on all four sides.
 */
package app;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces grid tiles evenly: half the spacing on each side of every tile. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	public final int spacing;

	public GridSpacingDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Integer halving: with spacing 9 each side gets 4, so two neighbours are 8 apart, and
		// tiles at the edge get only 4 from the border.
		outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
	}
}
