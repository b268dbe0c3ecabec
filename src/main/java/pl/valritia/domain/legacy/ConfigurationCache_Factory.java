/*
 * Stateless Dagger factory shared through one static INSTANCE; each get constructs a new
 * ConfigurationCache, since this factory applies no scoping itself.
 */
package pl.valritia.domain.legacy;

import dagger.internal.Factory;

public final class ConfigurationCache_Factory implements Factory<ConfigurationCache> {
  private static final ConfigurationCache_Factory INSTANCE = new ConfigurationCache_Factory();

  @Override
  public ConfigurationCache get() {
    return newConfigurationCache();
  }

  public static ConfigurationCache_Factory create() {
    return INSTANCE;
  }

  public static ConfigurationCache newConfigurationCache() {
    return new ConfigurationCache();
  }
}
