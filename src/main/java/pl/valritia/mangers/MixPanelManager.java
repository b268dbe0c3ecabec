/*
 * Sends analytics to Mixpanel. config creates the client, setIdentify ties it to the current user
 * and stores the location source, and the track and increment methods record events and people
 * counters. Until config has run the client field is null, and the other public methods then send
 * nothing and return. trackEvent passes each event through addMainData, which adds the last known
 * latitude and longitude (0 when unknown) and the user type, then flushes at once. Profile values
 * are read from the application's user manager, so they reflect the user only as of the last
 * setIdentify call.
 */
package pl.valritia.mangers;

import android.app.Activity;
import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.utils.MixpanelUtils;

import timber.log.Timber;

public class MixPanelManager {

    /**
     * Location source set by setIdentify; while it is null, addMainData reports coordinates 0, 0.
     */
    private ILocationInteractor locationInteractor;
    /**
     * Null until config runs, and every sending path checks it before use.
     */
    private MixpanelAPI mMixpanel;

    public void config(Context context) {
        mMixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
    }

    private MixpanelAPI getMixPanel() {
        return mMixpanel;
    }

    public void flush() {
        if (getMixPanel() != null) {
            getMixPanel().flush();
        }
    }

    private void trackEvent(String eventName) {
        // Passing null makes trackEvent start from an empty JSON object.
        trackEvent(eventName, null);
    }

    protected void trackEvent(String eventName, JSONObject data) {
        Timber.d("trackEvent() %s", eventName);
        data = data == null ? new JSONObject() : data;

        if (getMixPanel() == null) {
            Timber.d("trackEvent() MixPanel not configured yet");
            return;
        }

        try {
            // addMainData writes into the caller's object, so lat, lon and user type overwrite any
            // keys of the same name the caller set; the flush right after track pushes the event
            // out at once instead of leaving it queued.
            getMixPanel().track(eventName, addMainData(data));
            getMixPanel().flush();
        } catch (JSONException e) {
            Timber.e(e, "trackEvent()");
        }
    }

    public void setIdentify(ILocationInteractor mLocationInteractor) {
        Timber.d("setIdentify()");
        // Stored before the configuration check, so events tracked later still get coordinates
        // even if this call returns early.
        this.locationInteractor = mLocationInteractor;

        if (getMixPanel() == null) {
            Timber.d("setIdentify() MixPanel not configured yet");
            return;
        }

        // Profile values default to MixpanelUtils.UNDEFINED and get real values only for a
        // logged-in user who is not a guest; pid and user type are read whether or not anyone is
        // logged in.
        String email = MixpanelUtils.UNDEFINED;
        String phone = MixpanelUtils.UNDEFINED;
        String userType = ValritiaApplication.getUserManager().getUserType().name();
        String pid = ValritiaApplication.getRequestMessageCreator().getPid();
        String firstName = MixpanelUtils.UNDEFINED;
        String lastName = MixpanelUtils.UNDEFINED;
        String name = MixpanelUtils.UNDEFINED;

        final UserEntity user = ValritiaApplication.getUserManager().getUser();
        if (user != null) {
            Timber.d("setIdentify() userType %s", ValritiaApplication.getUserManager().getUserType());
            // Guests are not identified and keep undefined profile fields; only their phone is
            // taken below.
            if (ValritiaApplication.getUserManager().getUserType() != UserManager.UserType.GUEST) {
                email = user.getEmail();
                firstName = user.getName();
                lastName = user.getLastname();
                name = user.getFullName();
                // Identity is the email joined to the user type name with a dash, so one email
                // under two user types counts as two distinct people.
                String identify = user.getEmail() + "-" + userType;

                String distinctId = getMixPanel().getDistinctId();
                // Identify is skipped when the distinct id already matches, so repeated calls do
                // not identify again.
                if (distinctId != null && distinctId.equals(identify)) {
                    Timber.d("setIdentify() identify already set to %s", identify);
                } else {
                    Timber.d("setIdentify() identify changed to %s", identify);
                    getMixPanel().identify(identify);
                    getMixPanel().getPeople().identify(identify);
                }
            }
            // A null phone stays UNDEFINED instead of being sent as null.
            phone = user.getPhone() == null ? MixpanelUtils.UNDEFINED : user.getPhone();
        }

        Timber.d("setIdentify() email %s", email);
        Timber.d("setIdentify() userType %s", userType);
        Timber.d("setIdentify() pid %s", pid);
        Timber.d("setIdentify() phone %s", phone);

        double lat = 0, lon = 0;
        // Coordinates stay 0, 0 when no last location is known.
        UserLocation currentLocation = mLocationInteractor.getLastKnowLocation();
        if (currentLocation != null) {
            lat = currentLocation.getLatitude();
            lon = currentLocation.getLongitude();
        }

        getMixPanel().getPeople().set(MixpanelUtils.KEY_MIXPANEL_PHONE, phone);
        getMixPanel().getPeople().set(MixpanelUtils.KEY_MIXPANEL_EMAIL, email);
        getMixPanel().getPeople().set(MixpanelUtils.KEY_MIXPANEL_NAME, name);
        getMixPanel().getPeople().set(MixpanelUtils.KEY_MIXPANEL_LAST_NAME, lastName);
        getMixPanel().getPeople().set(MixpanelUtils.KEY_MIXPANEL_FIRST_NAME, firstName);

        getMixPanel().getPeople().set(MixpanelUtils.KEY_LANG, Locale.getDefault().getLanguage());
        getMixPanel().getPeople().set(MixpanelUtils.KEY_USER_TYPE, userType);
        getMixPanel().getPeople().set(MixpanelUtils.KEY_LAT, lat);
        getMixPanel().getPeople().set(MixpanelUtils.KEY_LON, lon);
        getMixPanel().getPeople().set(MixpanelUtils.KEY_PID, pid);
        // Each setIdentify call that gets past the configuration check adds one to this counter.
        getMixPanel().getPeople().increment(MixpanelUtils.KEY_COUNTER_LAUNCHER, 1);
        initPushNotification();
    }

    public void showNotificationIfAvailable(final Activity activity) {
        Timber.d("showNotificationIfAvailable()");

        if (getMixPanel() == null) {
            Timber.d("showNotificationIfAvailable() MixPanel not configured yet");
            return;
        }

        if (activity == null) {
            Timber.d("showNotificationIfAvailable() Activity is null");
            return;
        }

        // Shows a pending Mixpanel in-app notification for this person on the given activity, if
        // one is waiting.
        getMixPanel().getPeople().showNotificationIfAvailable(activity);
    }

    private JSONObject addMainData(JSONObject data) throws JSONException {
        Timber.d("addMainData()");
        double lat = 0, lon = 0;
        if (locationInteractor != null) {
            UserLocation currentLocation = locationInteractor.getLastKnowLocation();
            if (currentLocation != null) {
                lat = currentLocation.getLatitude();
                lon = currentLocation.getLongitude();
            }
        }

        // 0, 0 is sent both when no interactor is set and when no location is known, so the two
        // cases look the same in the data.
        data.put(MixpanelUtils.KEY_LAT, lat);
        data.put(MixpanelUtils.KEY_LON, lon);

        // User type is read when the event is sent, so each event carries the type current at that
        // moment.
        String userType = ValritiaApplication.getUserManager().getUserType().name();
        data.put(MixpanelUtils.KEY_USER_TYPE, userType);

        return data;
    }

    private void initPushNotification() {
        if (getMixPanel() == null) {
            Timber.d("initPushNotification() MixPanel not configured yet");
            return;
        }

        getMixPanel().getPeople().initPushHandling("YOUR_GCM_SENDER_ID");
    }

    public void trackStartApp(boolean gpsEnable) {
        Timber.d("trackStartApp()");
        JSONObject data = new JSONObject();
        // A failed put is only logged; the event is still sent, just without the GPS flag.
        try {
            data.put(MixpanelUtils.KEY_GPS_ENABLE, gpsEnable);
        } catch (JSONException e) {
            Timber.e(e, "trackStartApp()");
        }
        trackEvent(MixpanelUtils.EVENT_START_APP, data);
    }


    public void trackLogin() {
        Timber.d("trackLogin()");
        trackEvent(MixpanelUtils.EVENT_LOGIN);
    }

    public void trackOrderFinishStatePickingup(boolean cancelOrder, String cancelReason, boolean callClieck) {
        Timber.d("trackOrderPickingup()");
        JSONObject data = new JSONObject();
        try {
            data.put(MixpanelUtils.KEY_CANCEL_ORDER, cancelOrder);
            // A null cancel reason leaves that key out, because JSONObject.put with a null value
            // removes the mapping.
            data.put(MixpanelUtils.KEY_CANCEL_REASON, cancelReason);
            data.put(MixpanelUtils.KEY_CLICK_CALL, callClieck);
        } catch (JSONException e) {
            Timber.e(e, "trackOrderFinishStatePickingup()");
        }
        trackEvent(MixpanelUtils.EVENT_ORDER_PICKINGUP, data);
    }

    public void trackOrderFinishStateWaiting(boolean click) {
        Timber.d("trackOrderFinishStateWaiting()");
        JSONObject data = new JSONObject();
        try {
            data.put(MixpanelUtils.KEY_CLICK_CALL, click);
        } catch (JSONException e) {
            Timber.e(e, "trackOrderFinishStatePickingup()");
        }
        trackEvent(MixpanelUtils.EVENT_ORDER_WAITING, data);
    }

    public void trackOrderFinishStateInpgroess(boolean changePaymentMethod) {
        Timber.d("trackOrderFisnihStateInpgroess()");
        JSONObject data = new JSONObject();
        try {
            data.put(MixpanelUtils.KEY_PAYMENT_CHANGE, changePaymentMethod);
        } catch (JSONException e) {
            Timber.e(e, "trackOrderFinishStatePickingup()");
        }
        trackEvent(MixpanelUtils.EVENT_ORDER_INPROGRESS, data);
    }

    public void trackOrderRate(int rate, boolean addToFav, boolean addToBlack, String rateDescription) {
        Timber.d("trackOrderRate()");
        JSONObject data = new JSONObject();
        try {
            data.put(MixpanelUtils.KEY_RATE, rate);
            data.put(MixpanelUtils.KEY_RATE_DESC, rateDescription);
            data.put(MixpanelUtils.KEY_ADD_BLACK, addToBlack);
            data.put(MixpanelUtils.KEY_ADD_FAVOURITE, addToFav);
        } catch (JSONException e) {
            Timber.e(e, "trackOrderFinishStatePickingup()");
        }
        // A rating counts as a successfully finished order, so the success counter goes up before
        // the rate event is sent.
        incrementSuccessFinishOrder();
        trackEvent(MixpanelUtils.EVENT_RATE, data);
    }

    public void incrementCancelOrderByPassenger() {
        if (getMixPanel() == null) {
            Timber.d("incrementCancelOrderByPassenger() MixPanel not configured yet");
            return;
        }
        // Each cancellation by passenger or driver raises both the shared cancel counter and its
        // own, so within this class the shared counter equals the sum of the two.
        incrementCancelOrder();
        getMixPanel().getPeople().increment(MixpanelUtils.KEY_COUNTER_CANCEL_ORDER_PASSENGER, 1);
    }

    /**
     * Does no configuration check of its own; both callers check the client first.
     */
    private void incrementCancelOrder() {
        getMixPanel().getPeople().increment(MixpanelUtils.KEY_COUNTER_CANCEL_ORDER, 1);
    }

    public void incrementCancelOrderByDriver() {
        if (getMixPanel() == null) {
            Timber.d("incrementCancelOrderByDriver() MixPanel not configured yet");
            return;
        }
        incrementCancelOrder();
        getMixPanel().getPeople().increment(MixpanelUtils.KEY_COUNTER_CANCEL_ORDER_DRIVER, 1);
    }

    /**
     * Unlike the cancel counters, this one skips without logging when the client is missing.
     */
    public void incrementSuccessFinishOrder() {
        MixpanelAPI mp = getMixPanel();
        if (mp != null) {
            mp.getPeople().increment(MixpanelUtils.KEY_COUNTER_SUCCESS_ORDER, 1);
        }
    }
}
