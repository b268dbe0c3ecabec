/*
 * Dagger factory that gathers four inputs, the Context, the FirebaseConfigWrapper and both Places
 * key strings, and passes them to ServiceModule.providePlacesClient, which decides how the client
 * is set up. The factory keeps the providers rather than their values, so every get() pulls fresh
 * inputs and calls the module again.
 */
package pl.valritia.dependency;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.FirebaseConfigWrapper;

/**
 * Supplies the PlacesClient, initialised with one of the two Places keys.
 */
public final class ServiceModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseConfigWrapper> firebaseConfigWrapperProvider;

  /**
   * Both key providers have the same type, String. Only the constructor's argument order decides
   * which one is the plain key and which the Odrd key, so swapping the arguments would silently
   * swap the keys.
   */
  private final Provider<String> placesKeyProvider;

  private final Provider<String> placesOdrdKeyProvider;

  public ServiceModule_ProvidePlacesClientFactory(ServiceModule module, Provider<Context> contextProvider, Provider<FirebaseConfigWrapper> firebaseConfigWrapperProvider, Provider<String> placesKeyProvider, Provider<String> placesOdrdKeyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseConfigWrapperProvider = firebaseConfigWrapperProvider;
    this.placesKeyProvider = placesKeyProvider;
    this.placesOdrdKeyProvider = placesOdrdKeyProvider;
  }

  @Override
  public PlacesClient get() {
    // Both keys are resolved on every call, even if the module ends up using only one of them.
    return proxyProvidePlacesClient(module, contextProvider.get(), firebaseConfigWrapperProvider.get(), placesKeyProvider.get(), placesOdrdKeyProvider.get());
  }

  public static ServiceModule_ProvidePlacesClientFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<FirebaseConfigWrapper> firebaseConfigWrapperProvider, Provider<String> placesKeyProvider, Provider<String> placesOdrdKeyProvider) {
    return new ServiceModule_ProvidePlacesClientFactory(module, contextProvider, firebaseConfigWrapperProvider, placesKeyProvider, placesOdrdKeyProvider);
  }

  public static PlacesClient proxyProvidePlacesClient(ServiceModule instance, Context context, FirebaseConfigWrapper firebaseConfigWrapper, String placesKey, String placesOdrdKey) {
    return Preconditions.<PlacesClient>checkNotNull(
        instance.providePlacesClient(context, firebaseConfigWrapper, placesKey, placesOdrdKey), "Cannot return null from a non-@Nullable @Provides method");
  }
}
