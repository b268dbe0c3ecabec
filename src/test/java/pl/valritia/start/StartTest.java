package pl.valritia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.LoginDto;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.SignInFlow;
import pl.valritia.ui.screen.map.main.MainMapActivity;
import pl.valritia.ui.screen.splashscreen.SplashscreenActivity;
import pl.valritia.ui.screen.start.StartActivity;

/**
 * The start (the README's start command runs this class): the app boots from its launcher against
 * the stand-in backend, and each screen it reaches is saved as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    /** Boots from the launcher intent and follows the app to the screen it settles on. */
    static Activity boot(Intent launcher, String name) throws Exception {
        AppHost.startProviders();
        AppHost.grantAll();
        AppHost.placeDevice(52.2297, 21.0122);
        Activity splash = AppHost.launch(SplashscreenActivity.class, launcher);
        AppHost.savePng(splash, name + "-1-splash");
        Intent next = AppHost.awaitStarted(splash, 30);
        assertNotNull("the launcher opened no screen", next);
        Activity screen = AppHost.follow(next);
        AppHost.savePng(screen, name + "-2-" + screen.getClass().getSimpleName());
        return screen;
    }

    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashscreenActivity.class.getName());
    }

    /** Signs in through the app's own login with "remember me", as a returning user did before. */
    static void storeSession() throws InterruptedException {
        TestObserver<Void> login = ValritiaApplication.getComponent(RuntimeEnvironment.getApplication()).loginIntercator()
                .login(new LoginDto.Builder().login("passenger@example.com").password("secret123")
                        .userType(UserManager.UserType.PRIVATE).save(true).build())
                .test();
        // The login answers on the main thread, which this thread runs.
        while (!login.await(50, TimeUnit.MILLISECONDS)) {
            AppHost.idle();
        }
        login.assertComplete();
    }

    @Test
    public void loggedOutTheLauncherReachesTheStartScreen() throws Exception {
        Activity start = boot(launcher(), "logged-out");
        assertEquals(StartActivity.class, start.getClass());
        // each way in reads as what it is
        String shown = SignInFlow.shownText(start);
        for (String entry : new String[]{"Continue with Facebook", "Continue with Google", "I have a voucher"}) {
            assertTrue(entry, shown.contains(entry));
        }
    }

    @Test
    public void withAStoredSessionTheLauncherReachesTheMainMap() throws Exception {
        storeSession();
        assertEquals(MainMapActivity.class, boot(launcher(), "session").getClass());
    }
}
