/*
 * Dagger factory for IGuaranteedPriceInteractor. get fetches a GuaranteedPriceInteractor from
 * interactorProvider and passes it to InteractorModule.providesGuaranteedPriceInteractor through
 * the static proxy. The factory keeps no instance between calls, so each get repeats both the
 * provider call and the module call.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.GuaranteedPriceInteractor;
import pl.valritia.domain.interactor.IGuaranteedPriceInteractor;

public final class InteractorModule_ProvidesGuaranteedPriceInteractorFactory implements Factory<IGuaranteedPriceInteractor> {
    private final InteractorModule module;
    private final Provider<GuaranteedPriceInteractor> interactorProvider;

    public InteractorModule_ProvidesGuaranteedPriceInteractorFactory(InteractorModule module, Provider<GuaranteedPriceInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public IGuaranteedPriceInteractor get() {
        // Two steps run in order: interactorProvider.get() is called first, and only then is the
        // module method called, inside the proxy's null check.
        return proxyProvidesGuaranteedPriceInteractor(module, interactorProvider.get());
    }

    public static InteractorModule_ProvidesGuaranteedPriceInteractorFactory create(InteractorModule module, Provider<GuaranteedPriceInteractor> interactorProvider) {
        return new InteractorModule_ProvidesGuaranteedPriceInteractorFactory(module, interactorProvider);
    }

    public static IGuaranteedPriceInteractor proxyProvidesGuaranteedPriceInteractor(InteractorModule instance, GuaranteedPriceInteractor interactor) {
        return Preconditions.checkNotNull(instance.providesGuaranteedPriceInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
