/*
 * Dagger factory for IApplicationInteractor. get pulls an ApplicationInteractor from
 * interactorProvider and hands it to InteractorModule.applicationInteractor through the static
 * proxy. The module returns its argument, so the result is whatever object the provider supplied.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.ApplicationInteractor;
import pl.valritia.domain.interactor.IApplicationInteractor;

public final class InteractorModule_ApplicationInteractorFactory implements Factory<IApplicationInteractor> {
    private final InteractorModule module;
    private final Provider<ApplicationInteractor> interactorProvider;

    public InteractorModule_ApplicationInteractorFactory(InteractorModule module, Provider<ApplicationInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public IApplicationInteractor get() {
        return proxyApplicationInteractor(module, interactorProvider.get());
    }

    public static InteractorModule_ApplicationInteractorFactory create(InteractorModule module, Provider<ApplicationInteractor> interactorProvider) {
        return new InteractorModule_ApplicationInteractorFactory(module, interactorProvider);
    }

    public static IApplicationInteractor proxyApplicationInteractor(InteractorModule instance, ApplicationInteractor interactor) {
        // A null from the module becomes a NullPointerException here, since the binding is not
        // @Nullable.
        return Preconditions.checkNotNull(instance.applicationInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
