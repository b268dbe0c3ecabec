/*
 * Groups the four injected storages so that one clear() call resets all of them in order. It also
 * collects subscriptions registered through stopOnLogout so they are disposed at the same moment.
 */
package pl.valritia.domain.interactor;

import com.annimon.stream.Stream;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StorageManager {

    private List<ClearableStorage> storages = new ArrayList<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public StorageManager(PaymentStorage paymentStorage,
                          SettingsStorage settingsStorage,
                          OrderStateStorage orderStateStorage,
                          BannerStorage bannerStorage) {
        storages.add(paymentStorage);
        storages.add(settingsStorage);
        storages.add(orderStateStorage);
        storages.add(bannerStorage);
    }

    public void clear() {
        Stream.of(storages)
                .forEach(ClearableStorage::clear);
        // A disposed CompositeDisposable disposes anything added to it later straight away, so a
        // fresh one is created here; otherwise subscriptions registered after clear() would be
        // cancelled on arrival.
        compositeDisposable.dispose();
        compositeDisposable = new CompositeDisposable();
    }

    public void stopOnLogout(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
