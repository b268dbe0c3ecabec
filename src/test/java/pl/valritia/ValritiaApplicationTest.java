package pl.valritia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.valritia.dependency.AppComponent;

/** The start: the manifest's application sets up the app and its component hands out the interactors. */
@RunWith(RobolectricTestRunner.class)
public class ValritiaApplicationTest {

    @Test
    public void startsAndTheComponentHandsOutTheInteractorsTheScreensAskFor() {
        ValritiaApplication application = (ValritiaApplication) RuntimeEnvironment.getApplication();
        assertSame(application, ValritiaApplication.getInstance());
        assertNotNull(ValritiaApplication.getUserManager().getUser());
        assertNotNull(ValritiaApplication.getFirebaseConfig());

        AppComponent component = ValritiaApplication.getComponent(application);
        assertNotNull(component.applicationInteractor());
        assertNotNull(component.bannerInteractor());
        assertNotNull(component.chatInteractor());
        assertNotNull(component.configInteractor());
        assertNotNull(component.deepLinkInteractor());
        assertNotNull(component.firebaseAntalytics());
        assertNotNull(component.guaranteedPriceInteractor());
        assertNotNull(component.locationInteractor());
        assertNotNull(component.loginIntercator());
        assertNotNull(component.navigationInteractor());
        assertNotNull(component.notificationInteractor());
        assertNotNull(component.order());
        assertNotNull(component.passengerAddress());
        assertNotNull(component.paymentInteractor());
        assertNotNull(component.pickupPointsInteractor());
        assertNotNull(component.projectsInteractor());
        assertNotNull(component.promoCodes());
        assertNotNull(component.promoIconInteractor());
        assertNotNull(component.schedulerInteractor());
        assertNotNull(component.taxiInteractor());
        assertNotNull(component.userInteractor());
        assertNotNull(component.wearableInteractor());
        assertNotNull(component.zones());
        // one component, one instance of each singleton
        assertSame(component.userInteractor(), component.userInteractor());
    }
}
