/*
 * Dagger factory for ILocationInteractor. get takes a LocationInteractor from interactorProvider
 * and hands it to InteractorModule.providesLocationInteractor. The module returns the same object,
 * which the proxy checks against null.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.LocationInteractor;

public final class InteractorModule_ProvidesLocationInteractorFactory implements Factory<ILocationInteractor> {
    private final InteractorModule module;
    private final Provider<LocationInteractor> interactorProvider;

    public InteractorModule_ProvidesLocationInteractorFactory(InteractorModule module, Provider<LocationInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ILocationInteractor get() {
        // Nothing is cached here, so repeated get calls return whatever the provider yields each
        // time.
        return proxyProvidesLocationInteractor(module, interactorProvider.get());
    }

    public static InteractorModule_ProvidesLocationInteractorFactory create(InteractorModule module, Provider<LocationInteractor> interactorProvider) {
        return new InteractorModule_ProvidesLocationInteractorFactory(module, interactorProvider);
    }

    public static ILocationInteractor proxyProvidesLocationInteractor(InteractorModule instance, LocationInteractor interactor) {
        return Preconditions.checkNotNull(instance.providesLocationInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
