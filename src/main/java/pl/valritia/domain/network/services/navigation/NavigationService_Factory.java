/*
 * Dagger factory for NavigationService that holds providers for the engine and the Places client.
 * get() asks both providers for values on every call and builds a new service, while
 * newNavigationService takes ready instances and skips the providers.
 */
package pl.valritia.domain.network.services.navigation;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.RxConnectionEngine;

public final class NavigationService_Factory implements Factory<NavigationService> {
    private final Provider<RxConnectionEngine> engineProvider;

    private final Provider<PlacesClient> placesClientProvider;

    public NavigationService_Factory(Provider<RxConnectionEngine> engineProvider, Provider<PlacesClient> placesClientProvider) {
        this.engineProvider = engineProvider;
        this.placesClientProvider = placesClientProvider;
    }

    @Override
    public NavigationService get() {
        // The engine provider is asked before the Places client provider. Whether they return
        // shared or fresh objects is up to the providers, not this factory.
        return new NavigationService(engineProvider.get(), placesClientProvider.get());
    }

    /**
     * Unlike the dependency-free factories, create() builds a new factory on each call, because
     * every factory carries its own providers.
     */
    public static NavigationService_Factory create(Provider<RxConnectionEngine> engineProvider, Provider<PlacesClient> placesClientProvider) {
        return new NavigationService_Factory(engineProvider, placesClientProvider);
    }

    public static NavigationService newNavigationService(RxConnectionEngine engine, PlacesClient placesClient) {
        return new NavigationService(engine,placesClient);
    }
}
