package pl.valritia.ui.screen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Completable;

import pl.valritia.RxTestUtils;
import pl.valritia.ValritiaApplication;
import pl.valritia.dependency.AppComponent;
import pl.valritia.start.AppHost;
import stub.backend.BackendServer;

/**
 * What the sign-in tests share: the backend stand-in on 127.0.0.1 with the app pointed at it, the
 * codes it sends (it prints them, as an SMS or e-mail would bring them), screens launched as the
 * launcher leaves the app (its process started, with its content providers), and waiting on the
 * main looper for the backend's answer.
 */
public final class SignInFlow {

    private static BackendServer backend;
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    private SignInFlow() {
    }

    /** Call from @BeforeClass, before the app builds its services: each test class gets a fresh backend. */
    public static synchronized void startBackend() throws IOException {
        if (backend != null) {
            backend.stop();
        } else {
            PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (printed) {
                        printed.write(b);
                    }
                }
            }, true));
        }
        backend = BackendServer.start(0);
        System.setProperty("valritia.backendUrl", backend.url());
    }

    public static AppComponent app() {
        return ValritiaApplication.getComponent(RuntimeEnvironment.getApplication());
    }

    /** Runs work of the app's own to its end, letting the main looper run meanwhile. */
    public static void complete(Completable work) throws InterruptedException {
        RxTestUtils.await(work.test()).assertComplete();
    }

    /** Opens a screen as it opens once the launcher has started the app normally. */
    public static <A extends Activity> A launch(Class<A> screen, Intent intent) {
        try {
            AppHost.startProviders();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        app().applicationInteractor().setAppStartedNormally(true);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the screen starts the next one and returns its intent. */
    public static Intent next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The last code the backend sent to the phone or e-mail address. */
    public static String codeSentTo(String to) {
        Matcher m;
        synchronized (printed) {
            m = Pattern.compile("code (\\d{4}) for " + Pattern.quote(to) + "\\R").matcher(printed.toString());
        }
        String code = null;
        while (m.find()) code = m.group(1);
        assertNotNull("no code sent to " + to, code);
        return code;
    }

    /** Every text that the screen shows, its own toasts included. */
    public static String shownText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
