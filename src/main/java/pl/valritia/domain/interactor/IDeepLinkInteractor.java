/*
 * Declares a dynamic-link check on an Activity, returning a Maybe that may complete without data.
 */
package pl.valritia.domain.interactor;

import android.app.Activity;

import io.reactivex.Maybe;

import pl.valritia.data.DeeplinkData;

public interface IDeepLinkInteractor {
    Maybe<DeeplinkData> checkDynamicLink(Activity activity);
}
