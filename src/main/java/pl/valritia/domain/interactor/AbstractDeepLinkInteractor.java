/*
 * Turns an incoming app link into DeeplinkData. It looks first at the launching Activity's intent
 * data and, only if that yields nothing, asks AGConnect App Linking. parseDeeplink chooses the
 * route by URI prefix. Order links become pickup and dropoff GeoPoints with an optional
 * OrderSource. User links go through extractUser, which reads a type letter and a user id from the
 * last path segment. A link that cannot be parsed, or a failed App Linking lookup, ends the Maybe
 * empty rather than with a result.
 */
package pl.valritia.domain.interactor;

import android.app.Activity;
import android.net.Uri;

import com.huawei.agconnect.applinking.AGConnectAppLinking;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import pl.valritia.data.DeeplinkData;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.OrderSource;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.TextUtils;

import timber.log.Timber;

public abstract class AbstractDeepLinkInteractor implements IDeepLinkInteractor {
    private static final String ORDER_LINK = "https://valritia.pl/apporder";
    private static final String REGISTER_LINK = "https://valritia.pl/user";

    @Override
    public Maybe<DeeplinkData> checkDynamicLink(Activity activity) {
        // switchIfEmpty subscribes to the App Linking lookup only when the intent data gave no
        // result, so an intent link always wins; the whole chain is subscribed on the Android main
        // thread.
        return checkLink(activity).
                switchIfEmpty(
                        Maybe.<DeeplinkData>create(emitter ->
                                AGConnectAppLinking.getInstance()
                                        .getAppLinking(activity)
                                        .addOnSuccessListener(resolvedLinkData -> {
                                            // A null resolved result is passed on as a null Uri,
                                            // which parseDeeplink turns into null and so into an
                                            // empty completion.
                                            Uri deepLink = resolvedLinkData != null
                                                    ? resolvedLinkData.getDeepLink()
                                                    : null;
                                            DeeplinkData deeplinkData = parseDeeplink(deepLink);
                                            if (deeplinkData != null) {
                                                emitter.onSuccess(deeplinkData);
                                            } else {
                                                emitter.onComplete();
                                            }
                                        })
                                        .addOnFailureListener(e -> {
                                            // Lookup failures are logged at debug level and then
                                            // completed, so callers see "no link" instead of an
                                            // error.
                                            Timber.d(e);
                                            emitter.onComplete();
                                        })))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The first character picks the type ('b' gives BUSINESS, anything else PRIVATE), the second
     * is skipped unchecked, and the rest is the id: "b-1234" gives BUSINESS "1234", "p_42" gives
     * PRIVATE "42"; segments of two characters or fewer give null.
     */
    protected DeeplinkData extractUser(Uri linkedData) {
        if (linkedData != null) {
            String lastPathSegment = linkedData.getLastPathSegment();
            if (lastPathSegment != null && lastPathSegment.length() > 2) {
                String userId = lastPathSegment.substring(2);
                UserManager.UserType type = 'b' == lastPathSegment.charAt(0)
                        ? UserManager.UserType.BUSINESS
                        : UserManager.UserType.PRIVATE;
                return new DeeplinkData(userId, type);
            }
        }
        return null;
    }

    /**
     * The intent is read when the Maybe is subscribed, not when this method is called.
     */
    protected Maybe<DeeplinkData> checkLink(Activity activity) {
        return Maybe.create(emitter -> {
            DeeplinkData localLink = parseDeeplink(activity.getIntent().getData());
            if (localLink != null) {
                emitter.onSuccess(localLink);
            } else {
                emitter.onComplete();
            }

        });
    }

    /**
     * The prefixes are matched on the whole URI string, so query strings or extra path after a
     * prefix still match. An order link needs non-empty pickup latitude and longitude or it falls
     * through to null. Missing dropoff values become 0, so
     * pickup_latitude=52.2&pickup_longitude=21.0 alone gives a dropoff of (0,0). Only pid
     * "Petal_Maps" sets a source; any other value leaves it null.
     */
    protected DeeplinkData parseDeeplink(Uri appLinkData) {
        if (appLinkData != null) {
            if (appLinkData.toString().startsWith(ORDER_LINK)) {
                String pickupLatitudef = appLinkData.getQueryParameter("pickup_latitude");
                String pickupLongituden = appLinkData.getQueryParameter("pickup_longitude");
                String dropoffLatituden = appLinkData.getQueryParameter("dropoff_latitude");
                String dropoffLongituden = appLinkData.getQueryParameter("dropoff_longitude");
                String source = appLinkData.getQueryParameter("pid");

                if (TextUtils.isNotEmpty(pickupLatitudef) && TextUtils.isNotEmpty(pickupLongituden)) {
                    try {
                        GeoPoint pickup = new GeoPoint(parseDouble(pickupLatitudef), parseDouble(pickupLongituden));
                        GeoPoint dropoff = new GeoPoint(parseDouble(dropoffLatituden), parseDouble(dropoffLongituden));
                        OrderSource adSource = "Petal_Maps".equals(source) ? OrderSource.PETAL_MAPS : null;
                        return new DeeplinkData(pickup, dropoff, adSource);
                    } catch (Exception e) {
                        return null;
                    }
                }
            } else if (appLinkData.toString().startsWith(REGISTER_LINK)) {
                return extractUser(appLinkData);
            }
        }
        return null;
    }

    // Empty or malformed values fall back to 0.
    private Double parseDouble(String latitude) {
        if (TextUtils.isNotEmpty(latitude)) {
            try {
                // Parse errors are caught here, so a non-numeric coordinate such as "abc" becomes
                // 0.0 and the link is still accepted; the catch in parseDeeplink never sees it.
                return Double.parseDouble(latitude);
            } catch (Exception e) {
                return 0d;
            }
        }
        return 0d;
    }

}
