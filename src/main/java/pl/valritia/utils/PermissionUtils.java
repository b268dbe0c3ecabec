/*
 * Requests missing runtime permissions one group at a time. getRequiredPermissionsMap builds the
 * groups (location, plus notifications on Android 13 and up); checkPermission queues every group
 * that has no granted member and starts the first request; each later call to
 * resumePermissionChecking requests the next queued group. The queue is a static list shared by
 * all callers and activities.
 */
package pl.valritia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.permissions.PermissionData;

import timber.log.Timber;

public class PermissionUtils {

    /**
     * Each group carries its own request code.
     */
    public static final int REQUEST_LOCALIZATION = 110;
    public static final int REQUEST_NOTIFICATION = 111;

    /**
     * Static queue of permission groups still to request. checkPermission clears and refills it and
     * resumePermissionChecking drains it one entry per call. It persists across activities and is
     * never cleared otherwise.
     */
    private static final List<PermissionData> requiredPermissionsMap = new ArrayList<>();

    /**
     * A null context counts as not granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when at least one permission is granted; no permissions at all gives false.
     */
    public static boolean hasAnyPermissions(Context context, String... permissions) {
        return Stream.of(permissions)
                .anyMatch(permission -> hasPermission(context, permission));
    }

    public static boolean checkPermission(Activity activity, List<PermissionData> permissions) {
        Timber.d("checkPermission");
        // Clearing first drops any groups left over from an earlier, unfinished round.
        requiredPermissionsMap.clear();
        for (PermissionData permissionData : permissions) {
            // A group is satisfied if any one of its permissions is granted, so the location group
            // passes with coarse access alone.
            if (!Stream.of(permissionData.getPermission())
                    .anyMatch(permission ->
                            (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
                    )) {
                requiredPermissionsMap.add(permissionData);
            }
        }
        if (requiredPermissionsMap.size() > 0) {
            // Only the first group is requested here; the rest wait until resumePermissionChecking
            // is called again.
            resumePermissionChecking();
            return true;
        }
        return false;
    }

    public static boolean resumePermissionChecking() {
        if (requiredPermissionsMap.size() > 0) {
            PermissionData permissionData = requiredPermissionsMap.remove(0);
            // A group with no permission names is removed without a request and false is returned,
            // even if more groups remain queued.
            if (permissionData.getPermission().length != 0) {
                permissionData.onPermissionRequest();
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Builds a new list on every call; the notification group is added only on Android 13
     * (TIRAMISU) and later.
     */
    public static List<PermissionData> getRequiredPermissionsMap(Activity activity) {
        List<PermissionData> result = new ArrayList<>();
        result.add(new PermissionData(activity,
                REQUEST_LOCALIZATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.add(new PermissionData(activity,
                    REQUEST_NOTIFICATION,
                    Manifest.permission.POST_NOTIFICATIONS));
        }

        return result;
    }
}
