/*
 * Supplies the OkHttpClient from ServiceModule.provideOkHttpClient(); get() delegates to the
 * static proxy, which adds a non-null check. Nothing is cached here, so each get() builds a new
 * client with its own logging interceptor.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  public ServiceModule_ProvideOkHttpClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(module);
  }

  public static ServiceModule_ProvideOkHttpClientFactory create(ServiceModule module) {
    return new ServiceModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient(ServiceModule instance) {
    return Preconditions.<OkHttpClient>checkNotNull(
        instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
