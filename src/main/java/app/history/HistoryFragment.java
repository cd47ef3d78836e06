/*
 * History list screen; its rows are the pages stored under the HISTORY key, newest first.
 */
package app.history;

import app.PageListFragment;

import java.util.List;

/** The History screen: the visited pages, newest first. */
public class HistoryFragment extends PageListFragment {
	@Override
	public List<String> items() {
		return pages(getActivity(), HISTORY);
	}
}
