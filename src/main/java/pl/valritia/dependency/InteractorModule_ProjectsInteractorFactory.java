/*
 * Dagger factory for IProjectsInteractor. get takes a ProjectsInteractor from interactorProvider
 * and routes it through InteractorModule.projectsInteractor, which returns the same object.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.IProjectsInteractor;
import pl.valritia.domain.interactor.ProjectsInteractor;

public final class InteractorModule_ProjectsInteractorFactory implements Factory<IProjectsInteractor> {
    private final InteractorModule module;
    private final Provider<ProjectsInteractor> interactorProvider;

    public InteractorModule_ProjectsInteractorFactory(InteractorModule module, Provider<ProjectsInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public IProjectsInteractor get() {
        return proxyProjectsInteractor(module, interactorProvider.get());
    }

    public static InteractorModule_ProjectsInteractorFactory create(InteractorModule module, Provider<ProjectsInteractor> interactorProvider) {
        return new InteractorModule_ProjectsInteractorFactory(module, interactorProvider);
    }

    public static IProjectsInteractor proxyProjectsInteractor(InteractorModule instance, ProjectsInteractor interactor) {
        // checkNotNull enforces the non-@Nullable contract: a null return from the module becomes
        // a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.projectsInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
