/*
 * Repeats a Runnable on a Handler at a fixed interval between start and stop. Each tick posts the
 * task as its own message and then reschedules itself. The first run therefore comes one interval
 * after start: 1000 ms gives runs near 1, 2 and 3 seconds.
 */
package pl.valritia.utils;

import android.os.Handler;

import timber.log.Timber;

/**
 * Klasa używana do uruchamiania metody w ciele handlera w kolejnych, stałych przedziałach czasowych.
 */
public class UiTimer {

    public static final int MIN_IN_SEC = 60;

    private boolean enabled = false;
    private Runnable runMethod = null;
    private Handler handler = null;
    private int intervalMs;

    public UiTimer(Handler handler, Runnable runMethod, int intervalMs) {
        this.handler = handler;
        this.runMethod = runMethod;
        this.intervalMs = intervalMs;
    }


    private Runnable timer_tick = new Runnable() {
        @Override
        public void run() {
            // Guards against a tick that was already running or queued when stop cleared the flag.
            if (!enabled) {
                return;
            }

            handler.post(runMethod);
            handler.postDelayed(timer_tick, intervalMs);
        }
    };


    public void start() {
        if (enabled) {
            return;
        }

        if (intervalMs < 1) {
            Timber.e("start(), Invalid interval: %s", intervalMs);
            return;
        }

        enabled = true;
        // Uruchom timer po upływie intervalMs milisekund
        handler.postDelayed(timer_tick, intervalMs);
    }

    public void stop() {
        if (!enabled) {
            return;
        }

        enabled = false;

        // Removing both the task and the tick also drops a task that was posted but has not yet
        // run.
        handler.removeCallbacks(runMethod);
        handler.removeCallbacks(timer_tick);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
