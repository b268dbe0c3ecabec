/*
 * Supplies NavigationStorage for Dagger. The factory is one shared constant, while get and
 * newNavigationStorage each construct a new, empty storage.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class NavigationStorage_Factory implements Factory<NavigationStorage> {
  private static final NavigationStorage_Factory INSTANCE = new NavigationStorage_Factory();

  @Override
  public NavigationStorage get() {
    return new NavigationStorage();
  }

  public static NavigationStorage_Factory create() {
    return INSTANCE;
  }

  public static NavigationStorage newNavigationStorage() {
    return new NavigationStorage();
  }
}
