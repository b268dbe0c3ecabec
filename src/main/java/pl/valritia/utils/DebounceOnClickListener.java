/*
 * Runs a Runnable only when more than 1000 ms have passed since the last accepted run, or since
 * construction. For example, with the last run at 0, a call at 1000 is dropped and a call at 1001
 * runs.
 */
package pl.valritia.utils;

public class DebounceOnClickListener {
    private long lastClickTime;
    private static final long DEBOUNCE_TIME = 1000L;

    public DebounceOnClickListener() {
        lastClickTime = System.currentTimeMillis();
    }

    public void onClick(Runnable runnable) {
        long currentTimeStamp = System.currentTimeMillis();
        if (currentTimeStamp > lastClickTime + DEBOUNCE_TIME) {
            lastClickTime = currentTimeStamp;
            runnable.run();
        }
    }
}
