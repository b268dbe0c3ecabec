/*
 * Dagger factory for IBannerInteractor. get resolves a BannerInteractor from interactorProvider,
 * then passes it through InteractorModule.providesBannerInteractor. The static proxy checks the
 * result against null before returning it.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.BannerInteractor;
import pl.valritia.domain.interactor.IBannerInteractor;

public final class InteractorModule_ProvidesBannerInteractorFactory implements Factory<IBannerInteractor> {
    private final InteractorModule module;
    /**
     * The provider supplies the concrete BannerInteractor, and the module method returns that
     * object unchanged under the interface type.
     */
    private final Provider<BannerInteractor> interactorProvider;

    public InteractorModule_ProvidesBannerInteractorFactory(InteractorModule module, Provider<BannerInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public IBannerInteractor get() {
        return proxyProvidesBannerInteractor(module, interactorProvider.get());
    }

    public static InteractorModule_ProvidesBannerInteractorFactory create(InteractorModule module, Provider<BannerInteractor> interactorProvider) {
        return new InteractorModule_ProvidesBannerInteractorFactory(module, interactorProvider);
    }

    public static IBannerInteractor proxyProvidesBannerInteractor(InteractorModule instance, BannerInteractor interactor) {
        return Preconditions.checkNotNull(instance.providesBannerInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
