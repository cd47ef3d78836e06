package app.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.MainActivitydownload;

/**
 * Callback class intended for requesting and handling permissions.
 */
public abstract class PermissionHandler implements ActivityCompat.OnRequestPermissionsResultCallback {
	/**
	 * Holds exactly one element after requestPermission, and requestPermissions sends this same
	 * array again.
	 */
	public String[] permissions;
	public int requestCode;
	public Activity activity;
	public boolean granted;

	/**
	 * Registers this handler with the activity, so the activity must be a MainActivitydownload or
	 * the cast throws ClassCastException. Only the most recently built handler receives results.
	 */
	public PermissionHandler(Activity activity) {

		this.activity = activity;
		((MainActivitydownload) activity).setPermissionCallback(this);
	}

	/**
	 * called when all the permissions were granted
	 */
	public abstract void onAllPermissionsGranted();

	/**
	 * called when at least one permission was denied
	 * and shouldShowRequestPermissionRationale() == true
	 */
	public abstract void onPermissionDeniedWithRationale();

	/**
	 * called when at least one permission was denied
	 * and shouldShowRequestPermissionRationale() == false
	 */
	public abstract void onPermissionDenied();

	/**
	 * receives the permission(s) from other methods to request
	 *
	 * @param permissions which permission(s) to request
	 * @param requestCode request code
	 */
	public void requestPermission(String permissions, int requestCode) {
		// The single permission is wrapped in a one-element array, so the loop below runs at most
		// once.
		this.permissions = new String[]{permissions};
		this.requestCode = requestCode;
		granted = false;

		for (String permission : this.permissions) {
			// check whether all permissions were granted
			if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
				granted = true;
				continue;
			}
			// for displaying a rationale if at least one permission denied
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) showRationale();
			else requestPermissions();
			// Stops at the first permission not equal to PERMISSION_GRANTED, so at most one
			// rationale or one request is started.
			break;
		}
		if (granted) onAllPermissionsGranted();
	}

	/**
	 * request permission(s)
	 */
	public void requestPermissions() {
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}

	/**
	 * shows a rationale for user to grant a permission
	 */
	public abstract void showRationale();

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Walks the results in request order. The first entry not equal to PERMISSION_GRANTED
		// picks which callback runs and ends the loop.
		for (int i = 0; i < permissions.length; i++) {
			// if permission(s) were granted
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				granted = true;
			} else {
				if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
					granted = false;
					onPermissionDeniedWithRationale();
				} else {
					granted = false;
					onPermissionDenied();
				}
				break;
			}
		}
		// if all of app permissions were granted
		if (granted) onAllPermissionsGranted();
	}
}
