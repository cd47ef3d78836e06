/*
 * Base class for the list screens. A subclass supplies items(), and onCreateView builds a
 * RecyclerView of text rows from them and registers the fragment so that Back calls
 * onHomeRequested. Taps go to onOpen and long presses to onLongPress. The static helpers keep
 * ordered page lists in the "video_downloader_settings" preferences, one newline-joined string per
 * key; the browser writes these lists, and the History and Bookmarks screens read them.
 */
package app;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SpacingItemDecoration;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MainActivitydownload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list screen over the home content (History, Bookmarks, Downloads): a tapped row is opened, Back
 * returns home. It also keeps the visited and bookmarked pages, newest first.
 */
public abstract class PageListFragment extends Fragment implements MainActivitydownload.HomeNavigationListener {
	/**
	 * Key for visited pages; ClearHistoryOkListener removes it to empty the history.
	 */
	public static final String HISTORY = "history";
	public static final String BOOKMARKS = "bookmarks";

	public RecyclerView list;

	/**
	 * Every helper opens the same private preferences file, so pages the browser records are seen
	 * by the list screens.
	 */
	public static SharedPreferences settings(Context context) {
		return context.getSharedPreferences("video_downloader_settings", Context.MODE_PRIVATE);
	}

	public static List<String> pages(Context context, String key) {
		String saved = settings(context).getString(key, "");
		// Splitting "" would give a single empty row, so an empty saved string returns an empty
		// list instead; "b\na" becomes [b, a]. The result is always a new ArrayList that callers
		// may change.
		return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
	}

	/**
	 * Puts url first under key. With once, an address already kept is not added again; without it,
	 * only a repeat of the newest one is skipped.
	 */
	public static void addPage(Context context, String key, String url, boolean once) {
		// Without once: starting from [a/1], adding a/1 returns early; adding a/2 gives [a/2,
		// a/1]; adding a/1 then gives [a/1, a/2, a/1]. With once, that last add would be skipped
		// because a/1 is already in the list.
		List<String> pages = pages(context, key);
		if (once ? pages.contains(url) : !pages.isEmpty() && pages.get(0).equals(url)) return;
		pages.add(0, url);
		// The whole list is rewritten on every add, and its length has no limit.
		settings(context).edit().putString(key, TextUtils.join("\n", pages)).apply();
	}

	/** The rows, as shown. */
	public abstract List<String> items();

	/** Opens the page of a tapped row in a browser window in place of the list. */
	public void onOpen(String item) {
		// Works only when the host is MainActivitydownload; under any other activity the cast
		// fails.
		MainActivitydownload activity = (MainActivitydownload) getActivity();
		// Home is shown before the window opens, so the list is already gone when the page
		// appears.
		MainActivitydownload.showHome(activity);
		activity.getBrowserFragment().openWindow(item);
	}

	/**
	 * Does nothing by default; DownloadsFragment overrides it to rename a file.
	 */
	public void onLongPress(String item) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		list = new RecyclerView(getActivity());
		list.setBackgroundColor(Color.WHITE);
		list.setLayoutManager(new LinearLayoutManager(getActivity()));
		list.addItemDecoration(new SpacingItemDecoration(getActivity(), DividerItemDecoration.VERTICAL,
				getActivity().getApplicationContext()));
		// refresh() uses list, so it must run after list is created.
		refresh();
		((MainActivitydownload) getActivity()).setNavigationListener(this);
		// Because of the registration just above, Back reaches onHomeRequested while this list is
		// showing.
		return list;
	}

	public void refresh() {
		// items() is read once per adapter, so a later change shows only after another refresh().
		List<String> items = items();
		list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				TextView row = new TextView(parent.getContext());
				// Padding is in pixels, not dp.
				row.setPadding(32, 16, 32, 16);
				return new RecyclerView.ViewHolder(row) {
				};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				String item = items.get(position);
				((TextView) holder.itemView).setText(item);
				// Listeners are set again on every bind, because a recycled row still carries the
				// previous item's listeners.
				holder.itemView.setOnClickListener(view -> onOpen(item));
				holder.itemView.setOnLongClickListener(view -> {
					onLongPress(item);
					// Returning true consumes the long press, so no click follows it.
					return true;
				});
			}

			@Override
			public int getItemCount() {
				return items.size();
			}
		});
	}

	@Override
	public void onHomeRequested() {
		// Back on a list screen returns to the home content.
		MainActivitydownload.showHome((MainActivitydownload) getActivity());
	}
}
