/*
 * Facade over ApplicationStorage for the normal-start flag, the start and login timestamps and the
 * per-phone time a code was last sent. Every method delegates unchanged.
 */
package pl.valritia.domain.interactor;

import javax.inject.Inject;

public class ApplicationInteractor implements IApplicationInteractor {
    private ApplicationStorage applicationStorage;

    @Inject
    public ApplicationInteractor(ApplicationStorage applicationStorage) {
        this.applicationStorage = applicationStorage;
    }

    @Override
    public boolean appStartedNormally() {
        return applicationStorage.isAppStartedNormally();
    }

    @Override
    public void setAppStartedNormally(boolean appStartedNormally) {
        applicationStorage.setAppStartedNormally(appStartedNormally);
    }

    @Override
    public void setStartTime(long startTime) {
        applicationStorage.setStartTime(startTime);
    }

    @Override
    public long getStartTime() {
        return applicationStorage.getStartTime();
    }

    @Override
    public void setLoginTime(long startTime) {
        // The parameter, despite its name, is stored as the login time.
        applicationStorage.setLoginTime(startTime);
    }

    @Override
    public long getLoginTime() {
        return applicationStorage.getLoginTime();
    }

    @Override
    public Long getLastCodeSent(String phone, long secondsUntilNext) {
        // Returns null when the phone has no send within the last secondsUntilNext seconds; as a
        // side effect the storage drops all entries older than that window.
        return applicationStorage.getLastCodeSent(phone, secondsUntilNext);
    }

    @Override
    public void setLastCodeSent(String phone) {
        applicationStorage.setLastCodeSent(phone);
    }

}
