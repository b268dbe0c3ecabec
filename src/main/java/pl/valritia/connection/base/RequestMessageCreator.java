package pl.valritia.connection.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Locale;
import java.util.UUID;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.UserLocation;
import pl.valritia.mangers.UserManager;

/**
 * Builds the envelope every backend request travels in: the app version, the device's language
 * and the installation id (pid), and with the session, the session key of the current user.
 * Callers set the type and the data.
 */
public class RequestMessageCreator {

    private static final String PREFS_NAME = "request_message";
    private static final String PREFS_PID = "pid";

    private final String clientAppVersion;
    private final SharedPreferences preferences;
    private final UserManager userManager;

    public RequestMessageCreator(Context context, UserManager userManager) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.userManager = userManager;
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        this.clientAppVersion = version;
    }

    /**
     * The envelope without a session key.
     */
    public ClientRequestMessage createBaseRequestMessage() {
        ClientRequestMessage message = new ClientRequestMessage();
        message.setClientAppVersion(clientAppVersion);
        message.setLang(Locale.getDefault().getLanguage());
        message.setPid(getPid());
        // The passenger's last known position; 0 on both axes while there is none.
        UserLocation location = ValritiaApplication.getComponent(ValritiaApplication.getContext()).locationInteractor().getLastKnowLocation();
        message.setLatitude(location != null ? location.getLatitude() : 0d);
        message.setLongitude(location != null ? location.getLongitude() : 0d);
        return message;
    }

    public ClientRequestMessage createBaseRequestMessageWithoutSession() {
        return createBaseRequestMessage();
    }

    /**
     * The envelope with the session key of the current user, null for a guest.
     */
    public ClientRequestMessage createRequestMessageWithSession() {
        ClientRequestMessage message = createBaseRequestMessage();
        message.setSessionKey(userManager.getSession());
        return message;
    }

    /**
     * The id of this installation, made on first use and kept from then on.
     */
    public synchronized String getPid() {
        String pid = preferences.getString(PREFS_PID, null);
        if (pid == null) {
            pid = UUID.randomUUID().toString();
            preferences.edit().putString(PREFS_PID, pid).apply();
        }
        return pid;
    }
}
