package pl.valritia.notification;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

import pl.valritia.ValritiaApplication;
import pl.valritia.dependency.AppComponent;

import timber.log.Timber;

/**
 * Firebase Cloud Messaging's entry point: each new push token goes to the backend through the
 * notification interactor, sent without a session (a token can change before anyone logs in).
 */
public class ValritiaMessagingService extends FirebaseMessagingService {

    static final String PROVIDER = "FCM";

    @Override
    public void onNewToken(@NonNull String token) {
        AppComponent component = ValritiaApplication.getComponent(this);
        component.notificationInteractor().sendNotificationToken(token, PROVIDER)
                .subscribeOn(component.schedulerInteractor().io())
                .subscribe(() -> Timber.d("Push token sent"), Timber::e);
    }
}
