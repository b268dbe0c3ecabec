package pl.valritia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import io.reactivex.observers.TestObserver;

/** Waits for a result that the app's code delivers on the main thread, letting the main looper run meanwhile. */
public final class RxTestUtils {

    private RxTestUtils() {
    }

    public static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0 && observer.completions() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return observer;
    }
}
