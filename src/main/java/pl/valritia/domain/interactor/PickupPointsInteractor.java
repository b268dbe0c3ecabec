/*
 * Reports whether the tag on pickup points is shown by asking the remote config wrapper, which is
 * taken from the application when the instance is created.
 */
package pl.valritia.domain.interactor;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.domain.FirebaseConfigWrapper;

public class PickupPointsInteractor implements IPickupPointsInteractor {
    private final FirebaseConfigWrapper firebaseConfig = ValritiaApplication.getFirebaseConfig();

    @Inject
    public PickupPointsInteractor() {
    }

    @Override
    public boolean isShowTagEnabled() {
        return firebaseConfig.isShowTagOnPickupPointsEnabled();
    }
}
