package pl.valritia.domain.interactor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The Android main thread for ui work and RxJava's io pool for blocking work.
 */
public class SchedulerInteractor implements ISchedulerInteractor {

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }
}
