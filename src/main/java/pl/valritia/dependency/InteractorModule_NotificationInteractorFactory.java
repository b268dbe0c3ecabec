/*
 * Dagger factory for INotificationInteractor. get chains two steps: obtain a
 * NotificationInteractor from interactorProvider, then pass it to
 * InteractorModule.notificationInteractor via the static proxy, which rejects a null result.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.INotificationInteractor;
import pl.valritia.domain.interactor.NotificationInteractor;

public final class InteractorModule_NotificationInteractorFactory implements Factory<INotificationInteractor> {
    private final InteractorModule module;
    private final Provider<NotificationInteractor> interactorProvider;

    public InteractorModule_NotificationInteractorFactory(InteractorModule module, Provider<NotificationInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public INotificationInteractor get() {
        // The provider is called on every get, so whether the same object comes back depends
        // entirely on that provider.
        return proxyNotificationInteractor(module, interactorProvider.get());
    }

    public static InteractorModule_NotificationInteractorFactory create(InteractorModule module, Provider<NotificationInteractor> interactorProvider) {
        return new InteractorModule_NotificationInteractorFactory(module, interactorProvider);
    }

    public static INotificationInteractor proxyNotificationInteractor(InteractorModule instance, NotificationInteractor interactor) {
        return Preconditions.checkNotNull(instance.notificationInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
