/*
 * Adapter for the home grid of video sites. It reads two string arrays from the resources, site
 * names and site addresses, which match by index. It builds one centred white-text tile per name,
 * and a tap on a tile opens the address at the same index in a new browser window.
 */
package app;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MainActivitydownload;
import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.R;

/** The home screen's video sites, one tile each; a tapped tile opens its site. */
public class SitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final MainActivitydownload activity;
	public final String[] names;
	/**
	 * Must have at least as many entries as names, since each tile at a position reads urls at
	 * that same position.
	 */
	public final String[] urls;

	public SitesAdapter(MainActivitydownload activity) {
		this.activity = activity;
		// The arrays are read once, when the adapter is built.
		names = activity.getResources().getStringArray(R.array.site_names);
		urls = activity.getResources().getStringArray(R.array.site_urls);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView tile = new TextView(parent.getContext());
		tile.setGravity(Gravity.CENTER);
		// The tile height is a fixed 200 pixels.
		tile.setHeight(200);
		tile.setTextColor(Color.WHITE);
		tile.setBackgroundResource(R.drawable.nav_button);
		return new RecyclerView.ViewHolder(tile) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TextView tile = (TextView) holder.itemView;
		tile.setText(names[position]);
		// The lambda captures the position given at bind time; since the list never changes, each
		// tile keeps its own site.
		tile.setOnClickListener(view -> activity.getBrowserFragment().openWindow(urls[position]));
	}

	@Override
	public int getItemCount() {
		// The tile count follows the names array alone.
		return names.length;
	}
}
