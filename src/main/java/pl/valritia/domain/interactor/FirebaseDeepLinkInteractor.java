/*
 * Looks for deep link data on an activity. The parent class check runs first, and only when it
 * yields nothing is the activity's intent passed to Firebase Dynamic Links. Data that can be
 * extracted from the link ends the Maybe with that data. No link, data that cannot be extracted,
 * or a failed lookup ends it empty.
 */
package pl.valritia.domain.interactor;

import android.app.Activity;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import io.reactivex.Maybe;

import javax.inject.Inject;

import pl.valritia.data.DeeplinkData;

public class FirebaseDeepLinkInteractor extends AbstractDeepLinkInteractor {

    @Inject
    public FirebaseDeepLinkInteractor() {
    }

    @Override
    public Maybe<DeeplinkData> checkDynamicLink(Activity activity) {
        // Maybe.create is lazy, so the Firebase lookup starts only when the fallback is
        // subscribed, that is, after the parent check completes empty.
        return super.checkDynamicLink(activity).switchIfEmpty(Maybe.create(emitter ->
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(
                                activity.getIntent()
                        )
                        .addOnSuccessListener(activity, pendingDynamicLinkData -> {
                            final DeeplinkData deeplinkData = extractUser(pendingDynamicLinkData != null ? pendingDynamicLinkData.getLink() : null);

                            if (deeplinkData != null) {
                                emitter.onSuccess(deeplinkData);
                            } else {
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(activity, e -> emitter.onComplete())
        ));

    }
}
