/*
 * Dagger factory for ZoneConfigStorage that passes the provided Context to the constructor. get
 * builds a new storage on every call, so keeping one shared instance depends on how this factory
 * is held.
 */
package pl.valritia.domain.interactor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneConfigStorage_Factory implements Factory<ZoneConfigStorage> {
  private final Provider<Context> contextProvider;

  public ZoneConfigStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ZoneConfigStorage get() {
    return newZoneConfigStorage(contextProvider.get());
  }

  public static ZoneConfigStorage_Factory create(Provider<Context> contextProvider) {
    return new ZoneConfigStorage_Factory(contextProvider);
  }

  public static ZoneConfigStorage newZoneConfigStorage(Context context) {
    return new ZoneConfigStorage(context);
  }
}
