/*
 * Bookmarks list screen; its rows are the pages stored under the BOOKMARKS key, newest first.
 */
package app.bookmarks;

import app.PageListFragment;

import java.util.List;

/** The Bookmarks screen: the saved pages, newest first. */
public class BookmarksFragment extends PageListFragment {
	@Override
	public List<String> items() {
		return pages(getActivity(), BOOKMARKS);
	}
}
