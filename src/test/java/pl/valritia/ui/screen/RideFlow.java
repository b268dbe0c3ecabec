package pl.valritia.ui.screen;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import pl.valritia.ValritiaApplication;
import pl.valritia.data.LoginDto;
import pl.valritia.data.MoreOptionsDTO;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.OrderState;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PzroData;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.TaxiClass;
import stub.backend.BackendServer;
import stub.googleapis.GoogleApisServer;
import stub.routing.RoutingServer;

/**
 * What the ordering and ride tests share: the stand-ins (backend, routing, Google web APIs) on
 * 127.0.0.1 with the app pointed at them, the passenger logged in through the app's login, the
 * app's timers (5 s polls, the 120 s cancel window) run 10 times faster, screens started as the
 * app starts them, and waiting on the main looper.
 */
public final class RideFlow {

    /** Pickup and destination inside the backend's city zone. */
    public static final UserLocation PICKUP = new UserLocation.Builder(52.2297, 21.0122)
            .street("Marszałkowska").streetNumber("1").city("Warszawa").build();
    public static final UserLocation DESTINATION = new UserLocation.Builder(52.2500, 21.0500)
            .street("Targowa").streetNumber("10").city("Warszawa").build();

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static BackendServer backend;
    private static RoutingServer routing;
    private static GoogleApisServer google;

    private RideFlow() {
    }

    /** Call from @Before: a fresh backend for each test, so no ride is left from another one. */
    public static void start() throws IOException {
        if (backend == null) {
            routing = RoutingServer.start(0);
            google = GoogleApisServer.start(0);
        } else {
            backend.stop();
        }
        backend = BackendServer.start(0);
        System.setProperty("valritia.backendUrl", backend.url());
        System.setProperty("valritia.routingUrl", routing.url());
        System.setProperty("valritia.directionsUrl", google.directionsUrl());
        System.setProperty("valritia.routesUrl", google.routesUrl());
        System.setProperty("valritia.routeMatrixUrl", google.routeMatrixUrl());
        System.setProperty("valritia.pickupPointsUrl", google.pickupPointsUrl());
        RxJavaPlugins.setComputationSchedulerHandler(FastTime::new);
        // The loaders' endless animations end at once, as with animations off, so that the looper can go idle.
        ValueAnimator.setDurationScale(0);
        // Play services are missing here: the Firebase sessions service does not bind, as on such a device.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), "com.google.firebase.sessions.SessionLifecycleService"));
        // What androidx.startup's provider does on a device, before any screen builds its Braintree client.
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInThisProcess) {
            // kept from an earlier test
        }
    }

    public static AppComponent app() {
        return ValritiaApplication.getComponent(RuntimeEnvironment.getApplication());
    }

    /** Logs the stand-in's passenger in through the app's login, as the login screen does. */
    public static void logIn() {
        AtomicReference<Object> done = new AtomicReference<>();
        app().loginIntercator().login(new LoginDto.Builder().login("passenger@example.com").password("secret123")
                        .userType(UserManager.UserType.PRIVATE).build())
                .subscribe(() -> done.set(true), done::set);
        await(() -> done.get() != null);
        if (done.get() instanceof Throwable) throw new AssertionError((Throwable) done.get());
    }

    /** A cash order of a standard taxi from PICKUP to DESTINATION, as the tariffs screen hands it on. */
    public static OrderDetailsDTO cashOrder() {
        OrderDetailsDTO order = new OrderDetailsDTO();
        order.setUserLocation(PICKUP);
        order.setTargetAddress(DESTINATION);
        order.setUserType(UserManager.UserType.PRIVATE);
        order.setTaxiClass(TaxiClass.POPULAR);
        order.setPaymentType(PaymentType.CASH);
        order.setDto(new MoreOptionsDTO());
        return order;
    }

    /** Orders through the app's order interactor; the backend's search then accepts at the first status check. */
    public static void placeOrder(OrderDetailsDTO order) {
        result(app().order().order(order).toSingleDefault(true));
        result(app().order().getOrderStatus(false));
    }

    /** Polls the ride through the app, each poll moving it a step, until it reaches the state. */
    public static PzroData rideIn(OrderState state) {
        PzroData ride;
        int polls = 0;
        do {
            ride = result(app().order().getOrderRealizationState());
        } while (!state.equals(ride.getState()) && ++polls < 10);
        return ride;
    }

    public static <T> T result(Single<T> single) {
        AtomicReference<Object> done = new AtomicReference<>();
        Disposable d = single.subscribe(done::set, done::set);
        await(() -> done.get() != null);
        if (done.get() instanceof Throwable) throw new AssertionError((Throwable) done.get());
        @SuppressWarnings("unchecked") T value = (T) done.get();
        return value;
    }

    /** Opens a screen as it opens once the launcher has started the app normally; closeScreens closes it again. */
    public static <A extends Activity> A launch(Class<A> screen, Intent intent) {
        app().applicationInteractor().setAppStartedNormally(true);
        ActivityController<A> opened = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(opened);
        return opened.get();
    }

    /** Call from @After: closes the screens that the test opened, so that none polls on into the next test. */
    public static void closeScreens() {
        for (ActivityController<?> opened : OPENED) {
            try {
                opened.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
        OPENED.clear();
    }

    /** Waits until the screen starts the next one and returns its intent. */
    public static Intent next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Runs the main thread until done, for up to 60 s. With the choreographer paused (screens whose
     * loaders animate forever) each step runs a frame as time advances.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            boolean frames = ShadowChoreographer.isPaused();
            if (frames) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            else shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(frames ? 2 : 10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a view of the dialog shown last. */
    public static void clickInDialog(int id) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text that the view and its children show. */
    public static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** The computation scheduler with every delay cut to a tenth. */
    private static final class FastTime extends Scheduler {
        private final Scheduler real;

        FastTime(Scheduler real) {
            this.real = real;
        }

        @Override
        public Worker createWorker() {
            Worker worker = real.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    return worker.schedule(run, unit.toMillis(delay) / 10, TimeUnit.MILLISECONDS);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }
}
