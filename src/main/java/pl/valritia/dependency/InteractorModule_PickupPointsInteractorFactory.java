/*
 * Dagger factory for IPickupPointsInteractor. get obtains a PickupPointsInteractor from
 * interactorProvider and passes it through InteractorModule.pickupPointsInteractor. The static
 * proxy throws a NullPointerException if the module returns null.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.IPickupPointsInteractor;
import pl.valritia.domain.interactor.PickupPointsInteractor;

public final class InteractorModule_PickupPointsInteractorFactory implements Factory<IPickupPointsInteractor> {
    private final InteractorModule module;
    private final Provider<PickupPointsInteractor> interactorProvider;

    public InteractorModule_PickupPointsInteractorFactory(InteractorModule module, Provider<PickupPointsInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public IPickupPointsInteractor get() {
        return proxyPickupPointsInteractor(module, interactorProvider.get());
    }

    /**
     * create mirrors the constructor, so the factory can be built from a module and a provider
     * without calling new directly.
     */
    public static InteractorModule_PickupPointsInteractorFactory create(InteractorModule module, Provider<PickupPointsInteractor> interactorProvider) {
        return new InteractorModule_PickupPointsInteractorFactory(module, interactorProvider);
    }

    public static IPickupPointsInteractor proxyPickupPointsInteractor(InteractorModule instance, PickupPointsInteractor interactor) {
        return Preconditions.checkNotNull(instance.pickupPointsInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
