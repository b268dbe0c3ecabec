/*
 * Thin static wrapper over the app's default SharedPreferences. Every getter and setter first
 * calls init, which caches the preferences and one shared editor in static fields, and then reads
 * or writes a key. The named helpers below fix the key and default for a few app flags, so callers
 * do not repeat key strings. Writes use commit, which saves synchronously and returns whether it
 * succeeded.
 */
package pl.valritia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesUtils {
    public static String PREFS_FIRST_OPEN = "UI_Show_wizard";
    public static String PREFS_ELECTRIC_ENABLED = "electric_enabled";
    public static String PREFS_LAST_APP_VER_SHOWED = "last_app_ver_showed";
    public static String PREFS_CURRENT_VERSION_CODE = "Current_version_code";
    public static String PREFS_SHOW_RATE_APP_SCREEN = "Prefs_show_rate_app_screen";
    public static String PREFS_ANDROID_PAY_SHOWED = "prefs_android_pay_showed";

    /**
     * Cached from the first Context passed in; later calls reuse it whatever Context they pass.
     */
    private static SharedPreferences preferences;
    /**
     * One editor is reused for all writes, and each put is followed at once by commit.
     */
    private static SharedPreferences.Editor preferencesEditor;


    /**
     * The preferences must be created before the editor, since the editor comes from them. This
     * order also makes every public method usable without a separate setup call.
     */
    private static void init(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        if (preferencesEditor == null) {
            preferencesEditor = preferences.edit();
        }
    }

    public static boolean putString(Context context, String key, String value) {
        init(context);
        preferencesEditor.putString(key, value);
        return preferencesEditor.commit();
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        init(context);
        preferencesEditor.putBoolean(key, value);
        return preferencesEditor.commit();
    }

    public static boolean remove(Context context, String key) {
        init(context);
        preferencesEditor.remove(key);
        return preferencesEditor.commit();
    }

    public static String getString(Context context, String key, String defValue) {
        init(context);

        return preferences.getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        init(context);

        return preferences.getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        init(context);

        return preferences.getBoolean(key, defValue);
    }

    public static void setFirstOpen(Context context, boolean firstOpen) {
        putBoolean(context, PREFS_FIRST_OPEN, firstOpen);
    }

    public static boolean getFirstOpen(Context context) {
        // Defaults to true, so a fresh install with no stored value counts as a first open until
        // setFirstOpen(context, false) is saved.
        return getBoolean(context, PREFS_FIRST_OPEN, true);
    }

    public static void setLastClientAppShowed(Context context, String appVersion) {
        putString(context, PREFS_LAST_APP_VER_SHOWED, appVersion);
    }


    public static String getLastClientAppShowed(Context context) {
        // Returns an empty string, not null, when nothing has been stored.
        return getString(context, PREFS_LAST_APP_VER_SHOWED, "");
    }


    public static int getCurrentVersionCode(Context context) {
        return getInt(context, PREFS_CURRENT_VERSION_CODE,  0);
    }

    public static boolean getShowRateAppScreen(Context context) {
        return getBoolean(context, PREFS_SHOW_RATE_APP_SCREEN,  false);
    }

    public static boolean getElectricEnabled(Context context) {
        return getBoolean(context, PREFS_ELECTRIC_ENABLED,  false);
    }

    public static void setElectricEnabled(Context context, boolean value) {
        putBoolean(context, PREFS_ELECTRIC_ENABLED, value);
    }
}
