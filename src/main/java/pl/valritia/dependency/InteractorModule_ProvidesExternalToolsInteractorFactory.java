/*
 * Dagger factory that supplies IExternalToolsInteractor. get pulls an ExternalToolsInteractor from
 * its provider and hands it to the module's providesExternalToolsInteractor method. create builds
 * the factory from the module and the provider, and the static proxy method runs the same module
 * call without a factory instance.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.ExternalToolsInteractor;
import pl.valritia.domain.interactor.IExternalToolsInteractor;

public final class InteractorModule_ProvidesExternalToolsInteractorFactory implements Factory<IExternalToolsInteractor> {
    private final InteractorModule module;
    private final Provider<ExternalToolsInteractor> interactorProvider;

    public InteractorModule_ProvidesExternalToolsInteractorFactory(InteractorModule module,
            Provider<ExternalToolsInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public IExternalToolsInteractor get() {
        // Asks the provider again on each call; this factory caches nothing itself.
        return proxyProvidesExternalToolsInteractor(module, interactorProvider.get());
    }

    public static InteractorModule_ProvidesExternalToolsInteractorFactory create(
            InteractorModule module, Provider<ExternalToolsInteractor> interactorProvider) {
        return new InteractorModule_ProvidesExternalToolsInteractorFactory(module, interactorProvider);
    }

    /**
     * If the module method returns null, this throws a NullPointerException with the given message
     * instead of returning the null.
     */
    public static IExternalToolsInteractor proxyProvidesExternalToolsInteractor(
            InteractorModule instance, ExternalToolsInteractor interactor) {
        return Preconditions.checkNotNull(
                instance.providesExternalToolsInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
