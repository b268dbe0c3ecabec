/*
 * Dagger Factory for ProjectsInteractor: each get() asks the provider for an IUserService and
 * passes it to a fresh instance, so nothing is cached here. create() only keeps the provider, and
 * newProjectsInteractor skips the provider and takes the service directly.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.user.IUserService;

public final class ProjectsInteractor_Factory implements Factory<ProjectsInteractor> {
  private final Provider<IUserService> userServiceProvider;

  public ProjectsInteractor_Factory(Provider<IUserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ProjectsInteractor get() {
    return new ProjectsInteractor(userServiceProvider.get());
  }

  public static ProjectsInteractor_Factory create(Provider<IUserService> userServiceProvider) {
    return new ProjectsInteractor_Factory(userServiceProvider);
  }

  public static ProjectsInteractor newProjectsInteractor(IUserService userService) {
    return new ProjectsInteractor(userService);
  }
}
