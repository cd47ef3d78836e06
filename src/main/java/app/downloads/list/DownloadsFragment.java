/*
 * Downloads list screen. Its rows are the names of the files in the public Downloads folder,
 * newest first. A tap opens the file in a video viewer through a FileProvider content URI, and a
 * long press opens a rename dialog and then rebuilds the list.
 */
package app.downloads.list;

import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.PageListFragment;
import app.util.RenameDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The Downloads screen: the public Downloads folder, newest first; tap opens, long press renames. */
public class DownloadsFragment extends PageListFragment {
	/**
	 * DownloadManager writes into this same folder.
	 */
	public static File folder() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
	}

	@Override
	public List<String> items() {
		File[] files = folder().listFiles();
		List<String> names = new ArrayList<>();
		// listFiles returns null when the folder does not exist or cannot be read, and the screen
		// is then empty.
		if (files == null) return names;
		// Sorted newest first: a file modified later comes before an older one.
		Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
		for (File file : files) names.add(file.getName());
		return names;
	}

	/**
	 * Tapped rows are file names, resolved inside folder(); the authority, package name plus
	 * ".files", must match a FileProvider declared in the manifest, or getUriForFile throws.
	 */
	@Override
	public void onOpen(String name) {
		// A file:// URI throws on current Android, so the file goes out through the FileProvider.
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(getActivity(),
				getActivity().getPackageName() + ".files", new File(folder(), name)), "video/*");
		// The flag lets the viewer app read the content URI.
		startActivity(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
	}

	@Override
	public void onLongPress(String name) {
		new RenameDialog(getActivity(), name) {
			@Override
			public void onRenamed(String newName) {
				// An empty name leaves the file as it is; refresh() rebuilds the rows in either
				// case.
				if (!newName.isEmpty()) new File(folder(), name).renameTo(new File(folder(), newName));
				refresh();
			}
		};
	}
}
