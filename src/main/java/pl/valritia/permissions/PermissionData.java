package pl.valritia.permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * A group of permissions asked for together, with the request code their result comes back
 * under.
 */
public class PermissionData {

    private final Activity activity;
    private final int requestCode;
    private final String[] permission;

    public PermissionData(Activity activity, int requestCode, String... permission) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.permission = permission;
    }

    public String[] getPermission() {
        return permission;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Shows the system dialog; the answer reaches the activity's onRequestPermissionsResult.
     */
    public void onPermissionRequest() {
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }
}
