/*
 * Dagger factory for IConfigInteractor. Each get asks interactorProvider for a ConfigInteractor,
 * then passes it through InteractorModule.configInteractor. No instance is cached in the factory.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.ConfigInteractor;
import pl.valritia.domain.interactor.IConfigInteractor;

public final class InteractorModule_ConfigInteractorFactory implements Factory<IConfigInteractor> {
    private final InteractorModule module;
    /**
     * This provider supplies the concrete object. The module method returns it unchanged, so this
     * is where the instance really comes from.
     */
    private final Provider<ConfigInteractor> interactorProvider;

    public InteractorModule_ConfigInteractorFactory(InteractorModule module, Provider<ConfigInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public IConfigInteractor get() {
        return proxyConfigInteractor(module, interactorProvider.get());
    }

    public static InteractorModule_ConfigInteractorFactory create(InteractorModule module, Provider<ConfigInteractor> interactorProvider) {
        return new InteractorModule_ConfigInteractorFactory(module, interactorProvider);
    }

    public static IConfigInteractor proxyConfigInteractor(InteractorModule instance, ConfigInteractor interactor) {
        return Preconditions.checkNotNull(instance.configInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
