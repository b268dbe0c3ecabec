/*
 * Dagger factory for SettingsStorage: get() and newSettingsStorage() each build a new instance,
 * and create() returns one shared factory because the factory has no state.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class SettingsStorage_Factory implements Factory<SettingsStorage> {
  private static final SettingsStorage_Factory INSTANCE = new SettingsStorage_Factory();

  @Override
  public SettingsStorage get() {
    return new SettingsStorage();
  }

  public static SettingsStorage newSettingsStorage() {
    return new SettingsStorage();
  }

  public static SettingsStorage_Factory create() {
    return INSTANCE;
  }
}
