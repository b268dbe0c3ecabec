/*
 * Dagger factory for ILoginInteractor. get requests a LoginInteractor from interactorProvider and
 * passes it to InteractorModule.providesLoginInteractor through the static proxy. The proxy
 * rejects a null return.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.LoginInteractor;

public final class InteractorModule_ProvidesLoginInteractorFactory implements Factory<ILoginInteractor> {
    private final InteractorModule module;
    private final Provider<LoginInteractor> interactorProvider;

    public InteractorModule_ProvidesLoginInteractorFactory(InteractorModule module, Provider<LoginInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ILoginInteractor get() {
        return proxyProvidesLoginInteractor(module, interactorProvider.get());
    }

    public static InteractorModule_ProvidesLoginInteractorFactory create(InteractorModule module, Provider<LoginInteractor> interactorProvider) {
        return new InteractorModule_ProvidesLoginInteractorFactory(module, interactorProvider);
    }

    public static ILoginInteractor proxyProvidesLoginInteractor(InteractorModule instance, LoginInteractor interactor) {
        // If the module returns null, a NullPointerException with this message is thrown, because
        // the binding is not @Nullable.
        return Preconditions.checkNotNull(instance.providesLoginInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
