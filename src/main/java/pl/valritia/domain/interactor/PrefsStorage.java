/*
 * Wraps two SharedPreferences stores behind typed getters and setters. The plain store holds UI
 * flags, the rate-us counter, future-order limits, wearable consent and a device id. The optional
 * secured store holds one password per user type and login. Every setter writes through
 * edit()...apply(), so the in-memory value changes at once while the disk write finishes in the
 * background. Each getter supplies its own default for a missing key, and the secured store may be
 * null, in which case the password methods do nothing or return null.
 */
package pl.valritia.domain.interactor;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import pl.valritia.dbRoom.entity.UserEntity;

public class PrefsStorage {
    private final SharedPreferences prefs;

    /**
     * Key names are the persisted format; renaming one leaves earlier stored values unreachable,
     * and the getter falls back to its default.
     */
    private static final String KEY_SAFETY_DISMISSED = "safety_dismissed";
    private static final String KEY_CHARITY_SHOWED = "charity_showed";
    private static final String KEY_RATE_US_COUNTER = "rate_us_counter";
    /**
     * Only a prefix for per-account keys in the secured store; generatePasswordKey completes it.
     */
    private static final String PREFS_SECURED = "sdata_";
    private static final String PREFS_FO_ALLOW = "fo_allow";
    private static final String PREFS_FO_MIN_MINUTES = "fo_min_minutes";
    private static final String PREFS_FO_MAX_HOURS = "fo_max_hours";
    private static final String PREFS_WEARABLE_AGREE = "wearable_agree";
    private static final String PREFS_WEARABLE_ALLOW = "wearable_allow";
    private static final String PREFS_DEVICE_UUID = "device_uuid";
    /**
     * Null when no secured store was supplied; every password method checks it before use, and
     * isSecureAvailable reports it to callers.
     */
    private final SharedPreferences securePrefs;

    @Inject
    public PrefsStorage(@Named("sharedPrefs") SharedPreferences prefs, @Named("securedSharedPrefs") SharedPreferences securedSharedPrefs) {
        this.prefs = prefs;
        this.securePrefs = securedSharedPrefs;
    }

    public boolean isSafetyBarierInfoDismissed() {
        return prefs.getBoolean(KEY_SAFETY_DISMISSED, false);
    }

    public void setSafetyBarierInfoDismissed(boolean isDismissed) {
        prefs.edit().putBoolean(KEY_SAFETY_DISMISSED, isDismissed).apply();
    }

    public boolean isCharityShowed() {
        return prefs.getBoolean(KEY_CHARITY_SHOWED, false);
    }

    public void setCharityShowed(boolean isShowed) {
        prefs.edit().putBoolean(KEY_CHARITY_SHOWED, isShowed).apply();
    }


    /**
     * Passes a null password, which setPassword turns into removal of the key.
     */
    public void removePassword(String userType, String login) {
        setPassword(userType, login,  null);
    }

    public void setPassword(UserEntity user, String password) {
        setPassword(user.getUserType(), user.getEmail(), password);
    }

    /**
     * A null password removes the entry instead of storing null; when securePrefs is null the call
     * writes nothing and reports nothing.
     */
    public void setPassword(String userType, String login, String password) {
        if (securePrefs != null) {
            if (password != null) {
                securePrefs.edit().putString(generatePasswordKey(userType, login), password).apply();
            } else {
                securePrefs.edit().remove(generatePasswordKey(userType, login)).apply();
            }
        }
    }

    public String getPassword(String userType, String login) {
        if (securePrefs != null) {
            return securePrefs.getString(generatePasswordKey(userType, login), null);
        } else {
            return null;
        }
    }

    /**
     * Example: userType "PRIVATE" and login "user1" give the key "sdata_PRIVATE_user1".
     */
    private String generatePasswordKey(String userType, String login) {
        return PREFS_SECURED + userType + "_" + login;
    }


    public int getRateUsCounter() {
        // Returns 1 when the counter has never been written.
        return prefs.getInt(KEY_RATE_US_COUNTER, 1);
    }

    public void setRateUsCounter(int value) {
        prefs.edit().putInt(KEY_RATE_US_COUNTER, value).apply();
    }

    /**
     * Future orders count as allowed unless set otherwise: the default is true.
     */
    public boolean isAllowFuture() {
        return prefs.getBoolean(PREFS_FO_ALLOW, true);
    }

    public int getFoMinMinutes() {
        return prefs.getInt(PREFS_FO_MIN_MINUTES, 30);
    }

    /**
     * putInt unboxes the Integer, so a null value throws NullPointerException; the same holds for
     * setFoMaxHours and setAllowFuture.
     */
    public void setFoMinMinutes(Integer value) {
        prefs.edit().putInt(PREFS_FO_MIN_MINUTES, value).apply();
    }

    public void setFoMaxHours(Integer value) {
        prefs.edit().putInt(PREFS_FO_MAX_HOURS, value).apply();
    }

    public void setAllowFuture(Boolean value) {
        prefs.edit().putBoolean(PREFS_FO_ALLOW, value).apply();
    }


    public int getFoMaxHours() {
        // Default 1 * 24 * 7 = 168 hours, one week.
        return prefs.getInt(PREFS_FO_MAX_HOURS, 1 * 24 * 7);
    }
    public void setDeviceUUid(String value) {
        prefs.edit().putString(PREFS_DEVICE_UUID, value).apply();
    }

    public String getDeviceUUid() {
        // Returns null until setDeviceUUid has stored a value.
        return prefs.getString(PREFS_DEVICE_UUID, null);
    }
    public void setPrefsWearableAgree(boolean value) {
        prefs.edit().putBoolean(PREFS_WEARABLE_AGREE, value).apply();
    }

    public boolean isWearableAgree() {
        // Both wearable flags default to false until set.
        return prefs.getBoolean(PREFS_WEARABLE_AGREE, false);
    }

    public void setPrefsWearableAllow(boolean value) {
        prefs.edit().putBoolean(PREFS_WEARABLE_ALLOW, value).apply();
    }

    public boolean isWearableAllow() {
        return prefs.getBoolean(PREFS_WEARABLE_ALLOW, false);

    }

    public boolean isSecureAvailable() {
        return securePrefs != null;
    }

}
