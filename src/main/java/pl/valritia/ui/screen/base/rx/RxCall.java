/*
 * Static factory that wraps each RxJava source type in its matching call builder. Callers write
 * create(job) and chain consumers, and overload resolution on the job's type picks which builder
 * is returned.
 */
package pl.valritia.ui.screen.base.rx;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public class RxCall {


    public static <T> RxCallSingle<T> create(Single<T> job) {
        return new RxCallSingle<>(job);
    }

    public static RxCallCompletable create(Completable job) {
        return new RxCallCompletable(job);
    }

    public static <T> RxCallMaybe<T> create(Maybe<T> job) {
        return new RxCallMaybe<>(job);
    }

    public static <T> RxCallObservable<T> create(Observable<T> job) {
        return new RxCallObservable<>(job);
    }
}
