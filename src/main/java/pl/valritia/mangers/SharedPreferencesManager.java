package pl.valritia.mangers;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the type of the current user between starts, by its name in the default preferences.
 * Without a stored type the user is a guest.
 */
public class SharedPreferencesManager {

    private static final String PREFS_USER_TYPE = "user_type";

    private SharedPreferencesManager() {
    }

    public static void setUserType(UserManager.UserType userType, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PREFS_USER_TYPE, userType != null ? userType.name() : null)
                .apply();
    }

    public static UserManager.UserType getUserType(Context context) {
        UserManager.UserType userType = UserManager.UserType.getUserType(
                PreferenceManager.getDefaultSharedPreferences(context).getString(PREFS_USER_TYPE, null));
        return userType != null ? userType : UserManager.UserType.GUEST;
    }
}
