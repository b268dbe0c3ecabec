/*
 * Dagger factory for FirebaseDeepLinkInteractor, which has no dependencies, so one shared factory
 * instance is returned by create(). get() and newFirebaseDeepLinkInteractor() each build a new
 * interactor.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class FirebaseDeepLinkInteractor_Factory implements Factory<FirebaseDeepLinkInteractor> {
  private static final FirebaseDeepLinkInteractor_Factory INSTANCE = new FirebaseDeepLinkInteractor_Factory();

  @Override
  public FirebaseDeepLinkInteractor get() {
    return new FirebaseDeepLinkInteractor();
  }

  public static FirebaseDeepLinkInteractor_Factory create() {
    return INSTANCE;
  }

  public static FirebaseDeepLinkInteractor newFirebaseDeepLinkInteractor() {
    return new FirebaseDeepLinkInteractor();
  }
}
