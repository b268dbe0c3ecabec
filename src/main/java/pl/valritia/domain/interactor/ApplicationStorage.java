/*
 * In-memory holder for the normal-start flag, the start and login timestamps, and a map from phone
 * number to the epoch millis of the last code sent. Nothing is persisted, so all values last only
 * as long as the object.
 */
package pl.valritia.domain.interactor;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ApplicationStorage {

    /**
     * Values come from System.currentTimeMillis when a code is recorded.
     */
    private Map<String, Long> lastCodeSentMap = new ConcurrentHashMap<>();
    private long loginTime;
    private long startTime;
    private boolean appStartedNormally;

    @Inject
    public ApplicationStorage() {
    }

    /**
     * An entry survives while its age is at most secondsUntilNext * 1000 ms. For a code sent at t
     * with a 60-second window, a call at t+59000 returns t, and a call at t+61000 prunes the entry
     * and returns null. The map is replaced by a fresh ConcurrentHashMap, not changed in place.
     */
    public Long getLastCodeSent(String phone, long secondsUntilNext) {
        long now = System.currentTimeMillis();

        // Drop entries older than the given window before looking up
        lastCodeSentMap = Stream.of(lastCodeSentMap.entrySet())
                .filter(longSchedulerEntry -> now - longSchedulerEntry.getValue() <= secondsUntilNext * 1000)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
                        (a, b) -> a,
                        ConcurrentHashMap::new));
        return lastCodeSentMap.get(phone);
    }

    public void setLastCodeSent(String phone) {
        // A new send for the same phone overwrites the old time and restarts its window.
        lastCodeSentMap.put(phone, System.currentTimeMillis());
    }


    public long getLoginTime() {
        return loginTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isAppStartedNormally() {
        return appStartedNormally;
    }

    public void setAppStartedNormally(boolean appStartedNormally) {
        this.appStartedNormally = appStartedNormally;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
