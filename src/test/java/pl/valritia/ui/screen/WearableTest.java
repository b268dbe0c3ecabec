/*
 * A Robolectric test of the wearables screen. Remote config and a system property make one bonded
 * watch visible, and a ride is placed so an order is current. Switching the screen on lists the
 * watch and starts WearableOrderService; switching it on a second screen stops that service.
 */
package pl.valritia.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pl.valritia.R;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.wearable.DevicesActivity;
import pl.valritia.ui.screen.wearable.WearableOrderService;

/** Wearables: the bonded watch is listed, and the ride service starts for it and stops when switched off. */
public class WearableTest extends AccountTestBase {

    /**
     * Clears the bonded watch so that later tests see no device.
     */
    @After
    public void unbond() {
        System.clearProperty("wearengine.bondedDevices");
    }

    @Test
    public void bondedWatchIsListedAndTheRideServiceStartsAndStopsForIt() {
        // The show_wearable default is set and awaited before logging in, so the app reads it as
        // true.
        Task<Void> wearablesShown = FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("show_wearable", true));
        waitFor(wearablesShown::isComplete);
        System.setProperty("wearengine.bondedDevices", "Watch=watch-1");
        logIn(UserManager.UserType.PRIVATE);
        orderARide();
        component().order().setOrderInfo(await(component().order().getOrderRealizationState()));

        DevicesActivity screen = open(DevicesActivity.class);
        confirm();
        click(screen, R.id.activityDevices_scTurnOn);
        RecyclerView devices = screen.findViewById(R.id.activityDevices_rvList);
        waitFor(() -> devices.getChildCount() == 1 && shows(devices.getChildAt(0), "Watch"));
        screen.onBackPressed();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(WearableOrderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A second click on the same switch on a new screen turns it off, and leaving the screen
        // stops the service.
        DevicesActivity again = open(DevicesActivity.class);
        click(again, R.id.activityDevices_scTurnOn);
        again.onBackPressed();
        assertEquals(WearableOrderService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
