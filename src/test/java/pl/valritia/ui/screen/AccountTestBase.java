package pl.valritia.ui.screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.valritia.R;
import pl.valritia.ValritiaApplication;
import pl.valritia.data.LoginDto;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentType;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.utils.TaxiClass;
import stub.backend.BackendServer;
import timber.log.Timber;

/**
 * The account screens against the stand-in backend: the app is started as the launcher starts
 * it, a passenger logs in through the app's login interactor, and a screen is opened as the
 * router opens it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {

    protected static BackendServer backend;
    private static String previousBackendUrl;

    /**
     * A fresh backend each test: the app reads its URL at the first request. It is left running, as
     * the background work that a login starts (zones, app data) may still call it after the test.
     */
    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start(0);
        previousBackendUrl = System.setProperty("valritia.backendUrl", backend.url());
    }

    /** Other test classes find the backend URL they set. */
    @After
    public void restoreBackendUrl() {
        if (previousBackendUrl == null) {
            System.clearProperty("valritia.backendUrl");
        } else {
            System.setProperty("valritia.backendUrl", previousBackendUrl);
        }
    }


    /** What the manifest's androidx-startup provider does in the app; Robolectric runs no providers. */
    @Before
    public void startWorkManager() {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        // The background work a test's login starts outlives it in this JVM; its late errors
        // (the test's app and session are gone) are logged instead of ending the JVM.
        RxJavaPlugins.setErrorHandler(Timber::w);
    }

    protected static AppComponent component() {
        return ValritiaApplication.getComponent(RuntimeEnvironment.getApplication());
    }

    /** Logs a passenger in (private: passenger@, business: business@) and marks the app started. */
    protected static void logIn(UserManager.UserType type) {
        component().applicationInteractor().setAppStartedNormally(true);
        String login = type == UserManager.UserType.BUSINESS ? "business@example.com" : "passenger@example.com";
        await(component().loginIntercator().login(new LoginDto.Builder().login(login)
                .password("secret123").userType(type).build()).toSingleDefault(true));
    }

    /** A taxi ordered through the app's order interactor, from Marszałkowska to Targowa. */
    protected static void orderARide() {
        OrderDetailsDTO order = new OrderDetailsDTO();
        order.setUserLocation(new UserLocation.Builder(52.2297, 21.0122).street("Marszałkowska").streetNumber("1").city("Warszawa").build());
        order.setTargetAddress(new UserLocation.Builder(52.2500, 21.0500).street("Targowa").streetNumber("10").city("Warszawa").build());
        order.setUserType(UserManager.UserType.PRIVATE);
        order.setTaxiClass(TaxiClass.POPULAR);
        order.setPaymentType(PaymentType.CASH);
        await(component().order().order(order).toSingleDefault(true));
    }

    /** The result of the app's work that delivers on the main thread, which the test runs on. */
    protected static <T> T await(Single<T> work) {
        TestObserver<T> done = work.subscribeOn(Schedulers.io()).test();
        waitFor(() -> done.valueCount() + done.errorCount() > 0);
        done.assertNoErrors();
        return done.values().get(0);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Answers OK in the app's confirmation dialog shown last. */
    protected static void confirm() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof FullScreenAlert) {
                shown.get(i).findViewById(R.id.dialog_fullscreenalert_btnOk).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no confirmation shown");
    }

    /** Whether the view or one of its children shows the text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
