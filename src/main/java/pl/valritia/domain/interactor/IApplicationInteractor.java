/*
 * Declares app-level state as getter and setter pairs: a start time, a normal-start flag, a last
 * code sent and a login time.
 */
package pl.valritia.domain.interactor;

public interface IApplicationInteractor {
    void setStartTime(long starTime);
    long getStartTime();

    void setAppStartedNormally(boolean appStartedNormally);
    boolean appStartedNormally();

    /**
     * Takes a key and a fallback long, while the setter takes only a code string.
     */
    Long getLastCodeSent(String key, long defaultCode);
    void setLastCodeSent(String code);

    void setLoginTime(long time);
    long getLoginTime();
}
