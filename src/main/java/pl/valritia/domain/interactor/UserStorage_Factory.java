/*
 * Supplies UserStorage for injection. One shared factory instance is returned by create, while get
 * and newUserStorage each build a new storage.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class UserStorage_Factory implements Factory<UserStorage> {
  private static final UserStorage_Factory INSTANCE = new UserStorage_Factory();

  @Override
  public UserStorage get() {
    return new UserStorage();
  }

  public static UserStorage_Factory create() {
    return INSTANCE;
  }

  public static UserStorage newUserStorage() {
    return new UserStorage();
  }
}
