package pl.valritia.notification;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** Push notifications: the messaging library hands the app a new token, which the app registers. */
@RunWith(RobolectricTestRunner.class)
public class ValritiaMessagingServiceTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("valritia.backendUrl", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("valritia.backendUrl");
        backend.stop();
    }

    @Test
    public void aNewPushTokenReachesTheBackend() throws InterruptedException {
        Robolectric.setupService(ValritiaMessagingService.class).onNewToken("token-1");

        // Polls up to 100 times at 50 ms, about five seconds, since the registration may finish
        // after onNewToken returns.
        for (int i = 0; i < 100 && backend.pushTokenProvider("token-1") == null; i++) {
            Thread.sleep(50);
        }
        // The token must be registered under the provider FCM; null here means it never arrived.
        assertEquals("FCM", backend.pushTokenProvider("token-1"));
    }
}
