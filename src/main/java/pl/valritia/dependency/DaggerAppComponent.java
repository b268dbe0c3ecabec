/*
 * Wires the app's object graph with Dagger. A builder collects four modules, the constructor turns
 * them into a web of providers, and each accessor returns an object from that web. Network
 * services sit on one shared OkHttpClient and backend HTTP chain, storages and services feed
 * interactors, and interactors feed each other. Providers wrapped in DoubleCheck create their
 * object on the first get and return that same object afterwards, so they act as singletons for
 * one component instance; unwrapped providers get no caching here. Providers must be assigned in
 * dependency order, because each factory is handed the provider fields as they stand when it is
 * created.
 */
package pl.valritia.dependency;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.interactor.AppAnalyticsInteractor;
import pl.valritia.domain.interactor.AppAnalyticsInteractor_Factory;
import pl.valritia.domain.interactor.ApplicationInteractor;
import pl.valritia.domain.interactor.ApplicationInteractor_Factory;
import pl.valritia.domain.interactor.ApplicationStorage;
import pl.valritia.domain.interactor.ApplicationStorage_Factory;
import pl.valritia.domain.interactor.BannerInteractor;
import pl.valritia.domain.interactor.BannerInteractor_Factory;
import pl.valritia.domain.interactor.BannerStorage;
import pl.valritia.domain.interactor.BannerStorage_Factory;
import pl.valritia.domain.interactor.ChatInteractor;
import pl.valritia.domain.interactor.ChatStorage;
import pl.valritia.domain.interactor.ChatStorage_Factory;
import pl.valritia.domain.interactor.ConfigInteractor;
import pl.valritia.domain.interactor.ConfigInteractor_Factory;
import pl.valritia.domain.interactor.FirebaseDeepLinkInteractor_Factory;
import pl.valritia.domain.interactor.GeocodedLocationManager;
import pl.valritia.domain.interactor.GeocodedLocationManager_Factory;
import pl.valritia.domain.interactor.GuaranteedPriceInteractor;
import pl.valritia.domain.interactor.GuaranteedPriceInteractor_Factory;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IApplicationInteractor;
import pl.valritia.domain.interactor.IBannerInteractor;
import pl.valritia.domain.interactor.IConfigInteractor;
import pl.valritia.domain.interactor.IDeepLinkInteractor;
import pl.valritia.domain.interactor.IGuaranteedPriceInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.INotificationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPassengerAddressInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IPickupPointsInteractor;
import pl.valritia.domain.interactor.IProjectsInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.IPromoIconInteractor;
import pl.valritia.domain.interactor.ISchedulerInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.interactor.IWearableInteractor;
import pl.valritia.domain.interactor.LocationInteractor;
import pl.valritia.domain.interactor.LocationInteractor_Factory;
import pl.valritia.domain.interactor.LoginInteractor;
import pl.valritia.domain.interactor.LoginInteractor_Factory;
import pl.valritia.domain.interactor.NavigationInteractor;
import pl.valritia.domain.interactor.NavigationInteractor_Factory;
import pl.valritia.domain.interactor.NavigationStorage;
import pl.valritia.domain.interactor.NavigationStorage_Factory;
import pl.valritia.domain.interactor.NotificationInteractor;
import pl.valritia.domain.interactor.NotificationInteractor_Factory;
import pl.valritia.domain.interactor.OrderInteractor;
import pl.valritia.domain.interactor.OrderInteractor_Factory;
import pl.valritia.domain.interactor.OrderStateStorage;
import pl.valritia.domain.interactor.OrderStateStorage_Factory;
import pl.valritia.domain.interactor.PassengerAddressInteractor;
import pl.valritia.domain.interactor.PassengerAddressInteractor_Factory;
import pl.valritia.domain.interactor.PaymentInteractor;
import pl.valritia.domain.interactor.PaymentInteractor_Factory;
import pl.valritia.domain.interactor.PaymentStorage;
import pl.valritia.domain.interactor.PaymentStorage_Factory;
import pl.valritia.domain.interactor.PickupPointsInteractor_Factory;
import pl.valritia.domain.interactor.PrefsStorage;
import pl.valritia.domain.interactor.PrefsStorage_Factory;
import pl.valritia.domain.interactor.ProjectsInteractor;
import pl.valritia.domain.interactor.ProjectsInteractor_Factory;
import pl.valritia.domain.interactor.PromoCodesInteractor;
import pl.valritia.domain.interactor.PromoCodesInteractor_Factory;
import pl.valritia.domain.interactor.PromoIconInteractor;
import pl.valritia.domain.interactor.PromoIconInteractor_Factory;
import pl.valritia.domain.interactor.PromoIconStorage;
import pl.valritia.domain.interactor.PromoIconStorage_Factory;
import pl.valritia.domain.interactor.RequestHelper;
import pl.valritia.domain.interactor.RequestHelper_Factory;
import pl.valritia.domain.interactor.SchedulerInteractor_Factory;
import pl.valritia.domain.interactor.SettingsStorage_Factory;
import pl.valritia.domain.interactor.StorageManager;
import pl.valritia.domain.interactor.StorageManager_Factory;
import pl.valritia.domain.interactor.TaxiInteractor;
import pl.valritia.domain.interactor.TaxiInteractor_Factory;
import pl.valritia.domain.interactor.UserInteractor;
import pl.valritia.domain.interactor.UserInteractor_Factory;
import pl.valritia.domain.interactor.UserStorage;
import pl.valritia.domain.interactor.UserStorage_Factory;
import pl.valritia.domain.interactor.WearableInteractor;
import pl.valritia.domain.interactor.WearableInteractor_Factory;
import pl.valritia.domain.interactor.ZoneConfigStorage;
import pl.valritia.domain.interactor.ZoneConfigStorage_Factory;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.domain.interactor.ZonesInteractor_Factory;
import pl.valritia.domain.interactor.payment.TeldaTorProvider;
import pl.valritia.domain.interactor.payment.TeldaTorProvider_Factory;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider_Factory;
import pl.valritia.domain.interactor.payment.BraintreeProvider;
import pl.valritia.domain.interactor.payment.BraintreeProvider_Factory;
import pl.valritia.domain.legacy.ConfigurationCache;
import pl.valritia.domain.legacy.ConfigurationCache_Factory;
import pl.valritia.domain.legacy.MyLocationCache_Factory;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.BackendHttpClient_Factory;
import pl.valritia.domain.network.core.DirectionsHttpClient;
import pl.valritia.domain.network.core.DirectionsHttpClient_Factory;
import pl.valritia.domain.network.core.ETAHttpCLient;
import pl.valritia.domain.network.core.ETAHttpCLient_Factory;
import pl.valritia.domain.network.core.MapsProHttpClient;
import pl.valritia.domain.network.core.MapsProHttpClient_Factory;
import pl.valritia.domain.network.core.NaviexpertHttpClient;
import pl.valritia.domain.network.core.NaviexpertHttpClient_Factory;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.RequestFactory_Factory;
import pl.valritia.domain.network.core.RequestMessageFactory;
import pl.valritia.domain.network.core.RequestMessageFactory_Factory;
import pl.valritia.domain.network.core.ResponseFactory;
import pl.valritia.domain.network.core.ResponseFactory_Factory;
import pl.valritia.domain.network.core.RoutesMatrixHttpClient;
import pl.valritia.domain.network.core.RoutesMatrixHttpClient_Factory;
import pl.valritia.domain.network.core.RoutesPreferredHttpClient;
import pl.valritia.domain.network.core.RoutesPreferredHttpClient_Factory;
import pl.valritia.domain.network.navigation.GoogleNavigationFacade;
import pl.valritia.domain.network.navigation.GoogleNavigationFacade_Factory;
import pl.valritia.domain.network.navigation.GoogleNavigationService;
import pl.valritia.domain.network.navigation.GoogleNavigationService_Factory;
import pl.valritia.domain.network.navigation.GoogleProNavigationService;
import pl.valritia.domain.network.navigation.GoogleProNavigationService_Factory;
import pl.valritia.domain.network.services.address.IPassengerAddressService;
import pl.valritia.domain.network.services.address.PassengerAddressService;
import pl.valritia.domain.network.services.address.PassengerAddressService_Factory;
import pl.valritia.domain.network.services.chat.ChatService;
import pl.valritia.domain.network.services.login.LoginService;
import pl.valritia.domain.network.services.login.LoginService_Factory;
import pl.valritia.domain.network.services.navigation.INaviExpertService;
import pl.valritia.domain.network.services.navigation.INavigationService;
import pl.valritia.domain.network.services.navigation.NaviExpertService;
import pl.valritia.domain.network.services.navigation.NaviExpertService_Factory;
import pl.valritia.domain.network.services.notification.INotificationService;
import pl.valritia.domain.network.services.notification.NotificationService;
import pl.valritia.domain.network.services.notification.NotificationService_Factory;
import pl.valritia.domain.network.services.order.IOrderService;
import pl.valritia.domain.network.services.order.OrderService;
import pl.valritia.domain.network.services.order.OrderService_Factory;
import pl.valritia.domain.network.services.payment.IPaymentService;
import pl.valritia.domain.network.services.payment.PaymentService;
import pl.valritia.domain.network.services.payment.PaymentService_Factory;
import pl.valritia.domain.network.services.price.GuaranteedPriceService;
import pl.valritia.domain.network.services.price.GuaranteedPriceService_Factory;
import pl.valritia.domain.network.services.price.IGuaranteedPriceService;
import pl.valritia.domain.network.services.promo_codes.IPromoCodesService;
import pl.valritia.domain.network.services.promo_codes.PromoCodesService;
import pl.valritia.domain.network.services.promo_codes.PromoCodesService_Factory;
import pl.valritia.domain.network.services.promo_icon.IPromoIconService;
import pl.valritia.domain.network.services.promo_icon.PromoIconService;
import pl.valritia.domain.network.services.promo_icon.PromoIconService_Factory;
import pl.valritia.domain.network.services.taxi.ValriTiaService;
import pl.valritia.domain.network.services.taxi.TaxiService;
import pl.valritia.domain.network.services.taxi.TaxiService_Factory;
import pl.valritia.domain.network.services.user.IUserService;
import pl.valritia.domain.network.services.user.UserService;
import pl.valritia.domain.network.services.user.UserService_Factory;
import pl.valritia.domain.network.services.zone.IZoneService;
import pl.valritia.domain.network.services.zone.ZoneService;
import pl.valritia.domain.network.services.zone.ZoneService_Factory;
import pl.valritia.location.ValriTiaLocationWrapper;

/**
 * Each instance owns its own cached providers. Two components built from the builder would
 * therefore hold separate singletons, even when they share module objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached on first use. The same client is passed to the backend, NaviExpert, directions,
   * routes-preferred, maps-pro, ETA and route-matrix HTTP clients, so they all share its
   * connection pool and settings.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Not cached, so ServiceModule is asked for the URL again each time backendHttpClientProvider
   * builds a client.
   */
  private Provider<String> provideBackendUrlProvider;

  /**
   * This component keeps no instance of it; every service factory that pulls from it gets a client
   * built from the shared OkHttpClient and the URL provider.
   */
  private Provider<BackendHttpClient> backendHttpClientProvider;

  private Provider<RequestFactory> requestFactoryProvider;

  /**
   * The concrete service provider is uncached. Consumers use the interface-typed field below
   * instead, which passes it through ServiceModule and caches the result.
   */
  private Provider<PassengerAddressService> passengerAddressServiceProvider;

  private Provider<IPassengerAddressService> providePassengerAddressServiceProvider;

  /**
   * The concrete interactor provider is uncached. It is only reached through the cached
   * interface-typed field that follows, which is what passengerAddress() returns.
   */
  private Provider<PassengerAddressInteractor> passengerAddressInteractorProvider;

  private Provider<IPassengerAddressInteractor> providesPassengerAddressInteractorProvider;

  private Provider<PromoCodesService> promoCodesServiceProvider;

  private Provider<IPromoCodesService> providePromoCodesServiceProvider;

  private Provider<TaxiService> taxiServiceProvider;

  /**
   * Typed as ValriTiaService, but filled by ServiceModule from the TaxiService provider above. The
   * order, taxi and promo-code interactors all receive this same cached instance.
   */
  private Provider<ValriTiaService> provideTaxiServiceProvider;

  /**
   * Not cached. What the wearable, order, user and login interactors share is the pair of cached
   * SharedPreferences this storage is built from, not one PrefsStorage object.
   */
  private Provider<PrefsStorage> prefsStorageProvider;

  /**
   * Raw Provider with no type argument. It is filled with a cached SettingsStorage provider and
   * passed to StorageManager, UserInteractor and LoginInteractor, so all three receive the same
   * instance.
   */
  private Provider settingsStorageProvider;

  /**
   * Plain and secured preferences both come from AppModule and are cached. PrefsStorage is built
   * from the two of them together.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<SharedPreferences> provideSecuredSharedPreferencesProvider;

  private Provider<OrderStateStorage> orderStateStorageProvider;

  private Provider<BannerStorage> bannerStorageProvider;

  /**
   * Cached aggregate of four storages. Each of those storages is cached as well, so code that
   * takes both StorageManager and a single storage sees the same storage object twice.
   */
  private Provider<StorageManager> storageManagerProvider;

  private Provider<PaymentStorage> paymentStorageProvider;

  private Provider<PromoCodesInteractor> promoCodesInteractorProvider;

  private Provider<IPromoCodesInteractor> providesPromoCodesInteractorProvider;

  private Provider<ZoneService> zoneServiceProvider;

  private Provider<IZoneService> provideZoneServiceProvider;

  /**
   * Taken from AppModule with no caching here. It must be assigned before any storage, key or
   * client provider that reads it.
   */
  private Provider<Context> contextProvider;

  private Provider<ZoneConfigStorage> zoneConfigStorageProvider;

  private Provider<OrderService> orderServiceProvider;

  private Provider<IOrderService> provideOrderServiceProvider;

  private Provider<ConfigurationCache> configurationCacheProvider;

  /**
   * OrderInteractor itself is uncached. order() and the user and taxi interactors use the cached
   * interface-typed provider below it, while LoginInteractor uses this uncached one.
   */
  private Provider<OrderInteractor> orderInteractorProvider;

  private Provider<IOrderInteractor> providesOrderInteractorProvider;

  private Provider<PaymentService> paymentServiceProvider;

  private Provider<IPaymentService> providePaymentServiceProvider;

  /**
   * Not cached. PaymentInteractor and BraintreeClientTokenProvider each call get on it separately.
   */
  private Provider<BraintreeProvider> braintreeProvider;

  private Provider<TeldaTorProvider> teldaTorProvider;

  private Provider<BraintreeClientTokenProvider> braintreeClientTokenProvider;

  private Provider<PaymentInteractor> paymentInteractorProvider;

  private Provider<IPaymentInteractor> providesPaymentInteractorProvider;

  private Provider<LoginService> loginServiceProvider;

  /**
   * Uncached TaxiInteractor. It is exposed through providesTaxiInteractorProvider as a
   * ValriTiaInteractor and handed to LoginInteractor directly.
   */
  private Provider<TaxiInteractor> taxiInteractorProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<IUserService> provideUserServiceProvider;

  private Provider<UserStorage> userStorageProvider;

  /**
   * Recomputed by ServiceModule from the Context on every get, because nothing caches it.
   */
  private Provider<String> recaptchaKeyProvider;

  private Provider<ConfigInteractor> configInteractorProvider;

  private Provider<FirebaseConfigWrapper> getFirebaseConfigWrapperProvider;

  /**
   * Cached IConfigInteractor, shared by UserInteractor and configInteractor(). The field without
   * the suffix holds the uncached concrete provider.
   */
  private Provider<IConfigInteractor> configInteractorProvider2;

  private Provider<ApplicationStorage> applicationStorageProvider;

  private Provider<UserInteractor> userInteractorProvider;

  private Provider<ApplicationInteractor> applicationInteractorProvider;

  /**
   * Cached location wrapper built from the Context. Its only consumer here is
   * GeocodedLocationManager.
   */
  private Provider<ValriTiaLocationWrapper> provideValriTiaLocationWrapperProvider;

  private Provider<String> providePlacesApiKeyProvider;

  /**
   * Second Places key provider. Both key providers go to the PlacesClient factory alongside the
   * Firebase config wrapper.
   */
  private Provider<String> providePlacesApiKeyOdrdProvider;

  private Provider<PlacesClient> providePlacesClientProvider;

  private Provider<NaviExpertService> naviExpertServiceProvider;

  private Provider<NaviexpertHttpClient> naviexpertHttpClientProvider;

  /**
   * Cached INaviExpertService built from the NaviExpert service. It is shared by the navigation
   * facade and NavigationInteractor.
   */
  private Provider<INaviExpertService> provideNavigationServiceProvider;

  private Provider<NavigationStorage> navigationStorageProvider;

  private Provider<String> directionsUrlProvider;

  private Provider<String> provideDirectionsApiKeyProvider;

  private Provider<DirectionsHttpClient> directionsHttpClientProvider;

  private Provider<GoogleNavigationService> googleNavigationServiceProvider;

  private Provider<String> routesPreferredKeyProvider;

  private Provider<String> routesPreferredUrlProvider;

  private Provider<RoutesPreferredHttpClient> routesPreferredHttpClientProvider;

  private Provider<String> selectPickupPointsKeyProvider;

  private Provider<String> selectPickupPointsUrlProvider;

  private Provider<MapsProHttpClient> mapsProHttpClientProvider;

  private Provider<ETAHttpCLient> eTAHttpCLientProvider;

  private Provider<String> routeMatrixUrlProvider;

  private Provider<RoutesMatrixHttpClient> routesMatrixHttpClientProvider;

  private Provider<GoogleProNavigationService> googleProNavigationServiceProvider;

  private Provider<GoogleNavigationFacade> googleNavigationFacadeProvider;

  /**
   * Holds an INavigationService that ServiceBridgeModule builds from the Google navigation facade,
   * not an interactor. It is cached and passed into NavigationInteractor.
   */
  private Provider<INavigationService> providesNavigationInteractorProvider;

  private Provider<NavigationInteractor> navigationInteractorProvider;

  /**
   * The cached INavigationInteractor that navigationInteractor() returns. It is also injected into
   * GeocodedLocationManager and LoginInteractor.
   */
  private Provider<INavigationInteractor> providesNavigationInteractorProvider2;

  private Provider<GeocodedLocationManager> geocodedLocationManagerProvider;

  private Provider<LocationInteractor> locationInteractorProvider;

  private Provider<ZonesInteractor> zonesInteractorProvider;

  private Provider<LoginInteractor> loginInteractorProvider;

  private Provider<ILoginInteractor> providesLoginInteractorProvider;

  private Provider<GuaranteedPriceService> guaranteedPriceServiceProvider;

  private Provider<IGuaranteedPriceService> provideGuaranteedPriceServiceProvider;

  private Provider<GuaranteedPriceInteractor> guaranteedPriceInteractorProvider;

  private Provider<IGuaranteedPriceInteractor> providesGuaranteedPriceInteractorProvider;

  private Provider<FirebaseAnalytics> getFirebaseAnalyticsServiceProvider;

  private Provider<AppEventsLogger> getFacebookAppEventsLoggerProvider;

  private Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;

  private Provider<IAnalyticsInteractor> providesAnalyticsInteractorProvider;

  /**
   * Cached ValriTiaInteractor produced by InteractorModule from the uncached TaxiInteractor
   * provider.
   */
  private Provider<ValriTiaInteractor> providesTaxiInteractorProvider;

  private Provider<IUserInteractor> providesUserInteractorProvider;

  private Provider<PromoIconStorage> promoIconStorageProvider;

  private Provider<PromoIconService> promoIconServiceProvider;

  private Provider<IPromoIconService> providePromoIconServiceProvider;

  private Provider<PromoIconInteractor> promoIconInteractorProvider;

  private Provider<IPromoIconInteractor> providesPromoIconInteractorProvider;

  private Provider<ILocationInteractor> providesLocationInteractorProvider;

  private Provider<IDeepLinkInteractor> providesDeepLinkInteractorProvider;

  private Provider<ChatStorage> chatStorageProvider;

  private Provider<BannerInteractor> bannerInteractorProvider;

  private Provider<IBannerInteractor> providesBannerInteractorProvider;

  private Provider<ISchedulerInteractor> providesSchedulerInteractorProvider;

  /**
   * Cached interface form of the application interactor. The field without the suffix holds the
   * uncached concrete provider that feeds it.
   */
  private Provider<IApplicationInteractor> applicationInteractorProvider2;

  private Provider<IPickupPointsInteractor> pickupPointsInteractorProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<INotificationService> provideNotificationServiceProvider;

  private Provider<NotificationInteractor> notificationInteractorProvider;

  private Provider<INotificationInteractor> notificationInteractorProvider2;

  private Provider<WearableInteractor> wearableInteractorProvider;

  private Provider<IWearableInteractor> providesWearableInteractorProvider;

  private Provider<ProjectsInteractor> projectsInteractorProvider;

  /**
   * Cached IProjectsInteractor that projectsInteractor() returns. It wraps the uncached
   * ProjectsInteractor provider.
   */
  private Provider<IProjectsInteractor> projectsInteractorProvider2;

  /**
   * Kept after construction only so getBackendHttpClient can read the backend URL directly. All
   * other module use happens during initialization.
   */
  private final ServiceModule serviceModule;

  /**
   * Stores serviceModule, then fills every provider field. initialize2 reads fields that
   * initialize sets, such as the banner and application storages, the payment interactor, the user
   * service, the backend client and the request factory, so the two calls must stay in this order.
   */
  private DaggerAppComponent(
      InteractorModule interactorModuleParam,
      ServiceModule serviceModuleParam,
      AppModule appModuleParam,
      ServiceBridgeModule serviceBridgeModuleParam) {
    this.serviceModule = serviceModuleParam;
    initialize(interactorModuleParam, serviceModuleParam, appModuleParam, serviceBridgeModuleParam);
    initialize2(
        interactorModuleParam, serviceModuleParam, appModuleParam, serviceBridgeModuleParam);
  }

  /**
   * Entry point for building a component. Only appModule has to be supplied before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh BackendHttpClient on each call, outside the provider fields. Only the
   * OkHttpClient is shared, through its cached provider; the RequestHelper is new and the URL is
   * read from serviceModule each time.
   */
  private BackendHttpClient getBackendHttpClient() {
    return new BackendHttpClient(
        provideOkHttpClientProvider.get(),
        new RequestHelper(),
        ServiceModule_ProvideBackendUrlFactory.proxyProvideBackendUrl(serviceModule));
  }

  /**
   * Creates a new RequestFactory and RequestMessageFactory pair on every call.
   */
  private RequestFactory getRequestFactory() {
    return new RequestFactory(new RequestMessageFactory());
  }

  /**
   * Used only by chatInteractor(). Each call builds a new ChatService with its own backend client,
   * request factory and response factory.
   */
  private ChatService getChatService() {
    return new ChatService(getBackendHttpClient(), getRequestFactory(), new ResponseFactory());
  }

  /**
   * First batch of provider assignments. Each statement may use only fields assigned above it,
   * because create receives each field's current value, and a field not yet set would be passed in
   * as null.
   */
  private void initialize(
      final InteractorModule interactorModuleParam,
      final ServiceModule serviceModuleParam,
      final AppModule appModuleParam,
      final ServiceBridgeModule serviceBridgeModuleParam) {
    // Wrapping in DoubleCheck means ServiceModule builds the OkHttpClient once, on the first get,
    // and every HTTP client below reuses it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(ServiceModule_ProvideOkHttpClientFactory.create(serviceModuleParam));
    this.provideBackendUrlProvider = ServiceModule_ProvideBackendUrlFactory.create(serviceModuleParam);
    // The backend client needs the cached OkHttpClient and the URL provider, so it must come after
    // both.
    this.backendHttpClientProvider =
        BackendHttpClient_Factory.create(
            provideOkHttpClientProvider,
            RequestHelper_Factory.create(),
            provideBackendUrlProvider);
    this.requestFactoryProvider =
        RequestFactory_Factory.create(RequestMessageFactory_Factory.create());
    this.passengerAddressServiceProvider =
        PassengerAddressService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    // ServiceModule turns the concrete PassengerAddressService provider into the interface type.
    // DoubleCheck keeps the first result, so later gets reuse that result without calling the
    // module again.
    this.providePassengerAddressServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePassengerAddressServiceFactory.create(
                serviceModuleParam, passengerAddressServiceProvider));
    // Takes the cached interface service and a MyLocationCache factory. This component does not
    // cache the location cache.
    this.passengerAddressInteractorProvider =
        PassengerAddressInteractor_Factory.create(
            providePassengerAddressServiceProvider, MyLocationCache_Factory.create());
    this.providesPassengerAddressInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesPassengerAddressInteractorFactory.create(
                interactorModuleParam, passengerAddressInteractorProvider));
    this.promoCodesServiceProvider =
        PromoCodesService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    this.providePromoCodesServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePromoCodesServiceFactory.create(
                serviceModuleParam, promoCodesServiceProvider));
    // TaxiService is built from the same backend client, request factory and response factory
    // pattern as the other backend services.
    this.taxiServiceProvider =
        TaxiService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    this.provideTaxiServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTaxiServiceFactory.create(serviceModuleParam, taxiServiceProvider));
    // Assigned here, before the payment and zone config storages and every key provider that reads
    // the Context.
    this.contextProvider = AppModule_ContextFactory.create(appModuleParam);
    this.paymentStorageProvider =
        DoubleCheck.provider(PaymentStorage_Factory.create(contextProvider));
    // SettingsStorage, OrderStateStorage and BannerStorage need no inputs. They are cached so that
    // StorageManager and direct consumers share one instance of each.
    this.settingsStorageProvider = DoubleCheck.provider(SettingsStorage_Factory.create());
    this.orderStateStorageProvider = DoubleCheck.provider(OrderStateStorage_Factory.create());
    this.bannerStorageProvider = DoubleCheck.provider(BannerStorage_Factory.create());
    // Requires the four storage providers above to be set already. It receives the same cached
    // PaymentStorage, SettingsStorage, OrderStateStorage and BannerStorage that are also passed
    // directly to the payment, order, user, login and banner code.
    this.storageManagerProvider =
        DoubleCheck.provider(
            StorageManager_Factory.create(
                paymentStorageProvider,
                settingsStorageProvider,
                orderStateStorageProvider,
                bannerStorageProvider));
    // Receives both StorageManager and OrderStateStorage. Both lead to the same cached
    // OrderStateStorage object.
    this.promoCodesInteractorProvider =
        PromoCodesInteractor_Factory.create(
            providePromoCodesServiceProvider,
            provideTaxiServiceProvider,
            storageManagerProvider,
            orderStateStorageProvider);
    this.providesPromoCodesInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesPromoCodesInteractorFactory.create(
                interactorModuleParam, promoCodesInteractorProvider));
    this.zoneServiceProvider =
        ZoneService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    this.provideZoneServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideZoneServiceFactory.create(serviceModuleParam, zoneServiceProvider));
    // Cached zone config storage built from the Context. ZonesInteractor and every zones() call
    // share it.
    this.zoneConfigStorageProvider =
        DoubleCheck.provider(ZoneConfigStorage_Factory.create(contextProvider));
    this.orderServiceProvider =
        OrderService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    this.provideOrderServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideOrderServiceFactory.create(serviceModuleParam, orderServiceProvider));
    this.configurationCacheProvider = DoubleCheck.provider(ConfigurationCache_Factory.create());
    // Both preference providers must exist before PrefsStorage, which combines them.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam));
    this.provideSecuredSharedPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideSecuredSharedPreferencesFactory.create(appModuleParam));
    this.prefsStorageProvider =
        PrefsStorage_Factory.create(
            provideSharedPreferencesProvider, provideSecuredSharedPreferencesProvider);
    // Built before the order interactor because OrderInteractor takes the cached wearable
    // provider. Swapping these two blocks would hand OrderInteractor a null provider.
    this.wearableInteractorProvider = WearableInteractor_Factory.create(prefsStorageProvider);
    this.providesWearableInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesWearableInteractorFactory.create(
                interactorModuleParam, wearableInteractorProvider));
    // Combines StorageManager, the cached order and taxi services, ConfigurationCache,
    // OrderStateStorage, PrefsStorage and the cached wearable interactor. Every one of these is
    // assigned above.
    this.orderInteractorProvider =
        OrderInteractor_Factory.create(
            storageManagerProvider,
            provideOrderServiceProvider,
            configurationCacheProvider,
            orderStateStorageProvider,
            provideTaxiServiceProvider,
            prefsStorageProvider,
            providesWearableInteractorProvider);
    // InteractorModule maps the concrete OrderInteractor to IOrderInteractor. The cache means
    // order(), UserInteractor and TaxiInteractor all get the same object.
    this.providesOrderInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesOrderInteractorFactory.create(
                interactorModuleParam, orderInteractorProvider));
    this.paymentServiceProvider =
        PaymentService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    this.providePaymentServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePaymentServiceFactory.create(
                serviceModuleParam, paymentServiceProvider));
    // Both payment providers are uncached and take the same cached PaymentStorage and payment
    // service, in opposite argument order.
    this.braintreeProvider =
        BraintreeProvider_Factory.create(paymentStorageProvider, providePaymentServiceProvider);
    this.teldaTorProvider =
        TeldaTorProvider_Factory.create(providePaymentServiceProvider, paymentStorageProvider);
    // Wraps the Braintree provider and StorageManager. It and PaymentInteractor each call get on
    // braintreeProvider independently.
    this.braintreeClientTokenProvider =
        BraintreeClientTokenProvider_Factory.create(braintreeProvider, storageManagerProvider);
    // Depends on the payment service, PaymentStorage, Context and all three payment providers, so
    // it must follow them.
    this.paymentInteractorProvider =
        PaymentInteractor_Factory.create(
            providePaymentServiceProvider,
            paymentStorageProvider,
            contextProvider,
            braintreeProvider,
            teldaTorProvider,
            braintreeClientTokenProvider);
    this.providesPaymentInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesPaymentInteractorFactory.create(
                interactorModuleParam, paymentInteractorProvider));
    // LoginService has no interface mapping and no caching. Only LoginInteractor consumes it.
    this.loginServiceProvider =
        LoginService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    // Receives the cached IOrderInteractor, so it shares the order interactor that order()
    // returns.
    this.taxiInteractorProvider =
        TaxiInteractor_Factory.create(
            provideTaxiServiceProvider, provideOrderServiceProvider, providesOrderInteractorProvider);
    this.userServiceProvider =
        UserService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    this.provideUserServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUserServiceFactory.create(serviceModuleParam, userServiceProvider));
    // Cached user storage passed only to UserInteractor.
    this.userStorageProvider = DoubleCheck.provider(UserStorage_Factory.create());
    this.recaptchaKeyProvider =
        ServiceModule_RecaptchaKeyFactory.create(serviceModuleParam, contextProvider);
    // Cached Firebase config wrapper. ConfigInteractor and the PlacesClient factory receive the
    // same instance.
    this.getFirebaseConfigWrapperProvider =
        DoubleCheck.provider(
            ServiceModule_GetFirebaseConfigWrapperFactory.create(serviceModuleParam));
    this.configInteractorProvider = ConfigInteractor_Factory.create(getFirebaseConfigWrapperProvider);
    this.configInteractorProvider2 =
        DoubleCheck.provider(
            InteractorModule_ConfigInteractorFactory.create(
                interactorModuleParam, configInteractorProvider));
    this.applicationStorageProvider = DoubleCheck.provider(ApplicationStorage_Factory.create());
    // Must follow the order, payment and config interactors, whose cached providers it receives.
    // It also receives the recaptcha key provider, which recomputes the key on every get.
    this.userInteractorProvider =
        UserInteractor_Factory.create(
            provideUserServiceProvider,
            prefsStorageProvider,
            settingsStorageProvider,
            userStorageProvider,
            recaptchaKeyProvider,
            providesOrderInteractorProvider,
            providesPaymentInteractorProvider,
            configInteractorProvider2,
            storageManagerProvider,
            applicationStorageProvider);
    this.provideValriTiaLocationWrapperProvider =
        DoubleCheck.provider(
            ServiceBridgeModule_ProvideValriTiaLocationWrapperFactory.create(
                serviceBridgeModuleParam, contextProvider));
    this.providePlacesApiKeyProvider =
        ServiceModule_ProvidePlacesApiKeyFactory.create(serviceModuleParam, contextProvider);
    this.providePlacesApiKeyOdrdProvider =
        ServiceModule_ProvidePlacesApiKeyOdrdFactory.create(serviceModuleParam, contextProvider);
    // PlacesClient is cached, so the Context, config wrapper and both key providers are consumed
    // when the first get builds it.
    this.providePlacesClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePlacesClientFactory.create(
                serviceModuleParam,
                contextProvider,
                getFirebaseConfigWrapperProvider,
                providePlacesApiKeyProvider,
                providePlacesApiKeyOdrdProvider));
    // Unlike the directions and routes clients, the NaviExpert HTTP client receives no URL or key
    // provider, only the shared OkHttpClient and a RequestHelper factory.
    this.naviexpertHttpClientProvider =
        NaviexpertHttpClient_Factory.create(
            provideOkHttpClientProvider, RequestHelper_Factory.create());
    // NaviExpertService depends on the cached PlacesClient, which must therefore be assigned
    // first.
    this.naviExpertServiceProvider =
        NaviExpertService_Factory.create(
            providePlacesClientProvider,
            requestFactoryProvider,
            ResponseFactory_Factory.create(),
            naviexpertHttpClientProvider);
    this.provideNavigationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideNavigationServiceFactory.create(
                serviceModuleParam, naviExpertServiceProvider));
    this.navigationStorageProvider = DoubleCheck.provider(NavigationStorage_Factory.create());
    this.directionsUrlProvider = ServiceModule_DirectionsUrlFactory.create(serviceModuleParam);
    this.provideDirectionsApiKeyProvider =
        ServiceModule_ProvideDirectionsApiKeyFactory.create(serviceModuleParam, contextProvider);
    // The directions client combines the shared OkHttpClient, a RequestHelper, the directions URL
    // and a key that is recomputed from the Context on every get.
    this.directionsHttpClientProvider =
        DirectionsHttpClient_Factory.create(
            provideOkHttpClientProvider,
            RequestHelper_Factory.create(),
            directionsUrlProvider,
            provideDirectionsApiKeyProvider);
    // Google navigation service built on the cached PlacesClient and the directions HTTP client.
    this.googleNavigationServiceProvider =
        GoogleNavigationService_Factory.create(
            providePlacesClientProvider, directionsHttpClientProvider, ResponseFactory_Factory.create());
    this.routesPreferredKeyProvider =
        ServiceModule_RoutesPreferredKeyFactory.create(serviceModuleParam, contextProvider);
    this.routesPreferredUrlProvider = ServiceModule_RoutesPreferredUrlFactory.create(serviceModuleParam);
    // Takes key, URL, OkHttpClient and RequestHelper, in that order. The ETA and route-matrix
    // clients reuse the same key provider.
    this.routesPreferredHttpClientProvider =
        RoutesPreferredHttpClient_Factory.create(
            routesPreferredKeyProvider,
            routesPreferredUrlProvider,
            provideOkHttpClientProvider,
            RequestHelper_Factory.create());
    this.selectPickupPointsKeyProvider =
        ServiceModule_SelectPickupPointsKeyFactory.create(serviceModuleParam, contextProvider);
    this.selectPickupPointsUrlProvider =
        ServiceModule_SelectPickupPointsUrlFactory.create(serviceModuleParam);
    // The maps-pro client has its own key and URL providers, both from ServiceModule, with the key
    // read through the Context.
    this.mapsProHttpClientProvider =
        MapsProHttpClient_Factory.create(
            selectPickupPointsKeyProvider,
            selectPickupPointsUrlProvider,
            provideOkHttpClientProvider,
            RequestHelper_Factory.create());
    // Receives exactly the same key and URL providers as the routes-preferred client, so both
    // target whatever URL that provider yields.
    this.eTAHttpCLientProvider =
        ETAHttpCLient_Factory.create(
            routesPreferredKeyProvider,
            routesPreferredUrlProvider,
            provideOkHttpClientProvider,
            RequestHelper_Factory.create());
    this.routeMatrixUrlProvider = ServiceModule_RouteMatrixUrlFactory.create(serviceModuleParam);
    // Shares the routes-preferred key but takes its own route-matrix URL.
    this.routesMatrixHttpClientProvider =
        RoutesMatrixHttpClient_Factory.create(
            routesPreferredKeyProvider,
            routeMatrixUrlProvider,
            provideOkHttpClientProvider,
            RequestHelper_Factory.create());
    // Aggregates four HTTP clients with request and response factories. None of those clients is
    // cached by this component.
    this.googleProNavigationServiceProvider =
        GoogleProNavigationService_Factory.create(
            requestFactoryProvider,
            ResponseFactory_Factory.create(),
            routesPreferredHttpClientProvider,
            mapsProHttpClientProvider,
            eTAHttpCLientProvider,
            routesMatrixHttpClientProvider);
    // Combines the Google, Google-pro and cached NaviExpert services behind one facade. The facade
    // is cached only through the bridge-module wrapping below.
    this.googleNavigationFacadeProvider =
        GoogleNavigationFacade_Factory.create(
            googleNavigationServiceProvider,
            googleProNavigationServiceProvider,
            provideNavigationServiceProvider);
    this.providesNavigationInteractorProvider =
        DoubleCheck.provider(
            ServiceBridgeModule_ProvidesNavigationInteractorFactory.create(
                serviceBridgeModuleParam, googleNavigationFacadeProvider));
    // Takes the NaviExpert service, the cached navigation storage and the cached facade-based
    // INavigationService.
    this.navigationInteractorProvider =
        NavigationInteractor_Factory.create(
            provideNavigationServiceProvider,
            navigationStorageProvider,
            providesNavigationInteractorProvider);
    this.providesNavigationInteractorProvider2 =
        DoubleCheck.provider(
            InteractorModule_ProvidesNavigationInteractorFactory.create(
                interactorModuleParam, navigationInteractorProvider));
    // Cached, and depends on the cached navigation interactor, so every location interactor built
    // from it shares one geocoded location manager.
    this.geocodedLocationManagerProvider =
        DoubleCheck.provider(
            GeocodedLocationManager_Factory.create(
                contextProvider,
                provideValriTiaLocationWrapperProvider,
                providesNavigationInteractorProvider2));
    // Uncached LocationInteractor. The cached interface form is created at the end of initialize
    // and is what locationInteractor() returns.
    this.locationInteractorProvider =
        LocationInteractor_Factory.create(geocodedLocationManagerProvider);
    // Used only by LoginInteractor. The zones() accessor constructs ZonesInteractor by hand
    // instead of using this provider.
    this.zonesInteractorProvider =
        ZonesInteractor_Factory.create(provideZoneServiceProvider, zoneConfigStorageProvider);
    // Receives the uncached concrete providers for payment, promo codes, taxi, order, user,
    // location and zones. It is therefore not tied to the cached instances that
    // paymentInteractor(), order() and the other accessors return; only navigation goes through
    // the cached provider.
    this.loginInteractorProvider =
        LoginInteractor_Factory.create(
            storageManagerProvider,
            paymentInteractorProvider,
            loginServiceProvider,
            promoCodesInteractorProvider,
            taxiInteractorProvider,
            orderInteractorProvider,
            userInteractorProvider,
            locationInteractorProvider,
            zonesInteractorProvider,
            providesNavigationInteractorProvider2,
            settingsStorageProvider,
            prefsStorageProvider);
    // Cached login interactor returned by loginIntercator(). Its first get triggers construction
    // of all the dependencies listed above.
    this.providesLoginInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesLoginInteractorFactory.create(
                interactorModuleParam, loginInteractorProvider));
    this.guaranteedPriceServiceProvider =
        GuaranteedPriceService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    this.provideGuaranteedPriceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideGuaranteedPriceServiceFactory.create(
                serviceModuleParam, guaranteedPriceServiceProvider));
    // The guaranteed-price interactor depends only on the cached guaranteed-price service.
    this.guaranteedPriceInteractorProvider =
        GuaranteedPriceInteractor_Factory.create(provideGuaranteedPriceServiceProvider);
    this.providesGuaranteedPriceInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesGuaranteedPriceInteractorFactory.create(
                interactorModuleParam, guaranteedPriceInteractorProvider));
    // Firebase Analytics and the Facebook events logger are each created once from the Context by
    // ServiceBridgeModule.
    this.getFirebaseAnalyticsServiceProvider =
        DoubleCheck.provider(
            ServiceBridgeModule_GetFirebaseAnalyticsServiceFactory.create(
                serviceBridgeModuleParam, contextProvider));
    this.getFacebookAppEventsLoggerProvider =
        DoubleCheck.provider(
            ServiceBridgeModule_GetFacebookAppEventsLoggerFactory.create(
                serviceBridgeModuleParam, contextProvider));
    this.appAnalyticsInteractorProvider =
        AppAnalyticsInteractor_Factory.create(
            getFirebaseAnalyticsServiceProvider, getFacebookAppEventsLoggerProvider);
    // Cached analytics interactor combining both trackers. It is returned by firebaseAntalytics().
    this.providesAnalyticsInteractorProvider =
        DoubleCheck.provider(
            ServiceBridgeModule_ProvidesAnalyticsInteractorFactory.create(
                serviceBridgeModuleParam, appAnalyticsInteractorProvider));
    // Must come after taxiInteractorProvider, which is assigned much earlier because
    // LoginInteractor also needs it.
    this.providesTaxiInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesTaxiInteractorFactory.create(
                interactorModuleParam, taxiInteractorProvider));
    // Cached IUserInteractor. userInteractor() and the promo icon interactor share it.
    this.providesUserInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesUserInteractorFactory.create(
                interactorModuleParam, userInteractorProvider));
    this.promoIconStorageProvider = DoubleCheck.provider(PromoIconStorage_Factory.create());
    this.promoIconServiceProvider =
        PromoIconService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    this.providePromoIconServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePromoIconServiceFactory.create(
                serviceModuleParam, promoIconServiceProvider));
    // Needs the cached user interactor just assigned, plus the cached promo icon storage and
    // service.
    this.promoIconInteractorProvider =
        PromoIconInteractor_Factory.create(
            promoIconStorageProvider, providePromoIconServiceProvider, providesUserInteractorProvider);
    this.providesPromoIconInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesPromoIconInteractorFactory.create(
                interactorModuleParam, promoIconInteractorProvider));
    this.providesLocationInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesLocationInteractorFactory.create(
                interactorModuleParam, locationInteractorProvider));
    // The deep link factory takes no inputs; ServiceBridgeModule maps it to IDeepLinkInteractor
    // and the result is cached.
    this.providesDeepLinkInteractorProvider =
        DoubleCheck.provider(
            ServiceBridgeModule_ProvidesDeepLinkInteractorFactory.create(
                serviceBridgeModuleParam, FirebaseDeepLinkInteractor_Factory.create()));
    // Cached chat storage. Each ChatInteractor from chatInteractor() gets this same storage
    // despite getting a new service.
    this.chatStorageProvider = DoubleCheck.provider(ChatStorage_Factory.create());
  }

  /**
   * Second batch of assignments. It relies on fields already set by initialize, so calling it
   * first would pass nulls into these factories.
   */
  private void initialize2(
      final InteractorModule interactorModuleParam,
      final ServiceModule serviceModuleParam,
      final AppModule appModuleParam,
      final ServiceBridgeModule serviceBridgeModuleParam) {
    // Receives the cached BannerStorage that StorageManager also holds, and the cached payment
    // interactor.
    this.bannerInteractorProvider =
        BannerInteractor_Factory.create(bannerStorageProvider, providesPaymentInteractorProvider);
    this.providesBannerInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesBannerInteractorFactory.create(
                interactorModuleParam, bannerInteractorProvider));
    // Scheduler and pickup-point interactors take no dependencies; each is created once through
    // InteractorModule.
    this.providesSchedulerInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvidesSchedulerInteractorFactory.create(
                interactorModuleParam, SchedulerInteractor_Factory.create()));
    // Reads the cached application storage, which UserInteractor also receives, so both see the
    // same storage.
    this.applicationInteractorProvider = ApplicationInteractor_Factory.create(applicationStorageProvider);
    this.applicationInteractorProvider2 =
        DoubleCheck.provider(
            InteractorModule_ApplicationInteractorFactory.create(
                interactorModuleParam, applicationInteractorProvider));
    this.pickupPointsInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_PickupPointsInteractorFactory.create(
                interactorModuleParam, PickupPointsInteractor_Factory.create()));
    this.notificationServiceProvider =
        NotificationService_Factory.create(
            backendHttpClientProvider, requestFactoryProvider, ResponseFactory_Factory.create());
    // Follows the usual pattern: concrete notification service uncached, interface form cached
    // through ServiceModule.
    this.provideNotificationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideNotificationServiceFactory.create(
                serviceModuleParam, notificationServiceProvider));
    this.notificationInteractorProvider =
        NotificationInteractor_Factory.create(provideNotificationServiceProvider);
    this.notificationInteractorProvider2 =
        DoubleCheck.provider(
            InteractorModule_NotificationInteractorFactory.create(
                interactorModuleParam, notificationInteractorProvider));
    // Receives the same cached IUserService as UserInteractor.
    this.projectsInteractorProvider = ProjectsInteractor_Factory.create(provideUserServiceProvider);
    this.projectsInteractorProvider2 =
        DoubleCheck.provider(
            InteractorModule_ProjectsInteractorFactory.create(
                interactorModuleParam, projectsInteractorProvider));
  }

  @Override
  public IPassengerAddressInteractor passengerAddress() {
    // Like most accessors here, returns the same cached object on every call to this component.
    return providesPassengerAddressInteractorProvider.get();
  }

  @Override
  public IPromoCodesInteractor promoCodes() {
    return providesPromoCodesInteractorProvider.get();
  }

  @Override
  public ZonesInteractor zones() {
    // Not cached: each call builds a new ZonesInteractor. Its service and zone config storage come
    // from cached providers, so every instance shares the same two objects.
    return new ZonesInteractor(provideZoneServiceProvider.get(), zoneConfigStorageProvider.get());
  }

  @Override
  public IOrderInteractor order() {
    return providesOrderInteractorProvider.get();
  }

  @Override
  public IPaymentInteractor paymentInteractor() {
    return providesPaymentInteractorProvider.get();
  }

  @Override
  public ILoginInteractor loginIntercator() {
    // The returned login interactor is cached, but its inner payment, order, user and other
    // interactors come from uncached providers.
    return providesLoginInteractorProvider.get();
  }

  @Override
  public INavigationInteractor navigationInteractor() {
    // Returns the same navigation interactor that GeocodedLocationManager and LoginInteractor were
    // given.
    return providesNavigationInteractorProvider2.get();
  }

  @Override
  public IGuaranteedPriceInteractor guaranteedPriceInteractor() {
    return providesGuaranteedPriceInteractorProvider.get();
  }

  @Override
  public IAnalyticsInteractor firebaseAntalytics() {
    return providesAnalyticsInteractorProvider.get();
  }

  @Override
  public ValriTiaInteractor taxiInteractor() {
    // Returns the cached ValriTiaInteractor that InteractorModule derived from TaxiInteractor.
    return providesTaxiInteractorProvider.get();
  }

  @Override
  public IUserInteractor userInteractor() {
    return providesUserInteractorProvider.get();
  }

  @Override
  public IPromoIconInteractor promoIconInteractor() {
    return providesPromoIconInteractorProvider.get();
  }

  @Override
  public ILocationInteractor locationInteractor() {
    return providesLocationInteractorProvider.get();
  }

  @Override
  public IDeepLinkInteractor deepLinkInteractor() {
    return providesDeepLinkInteractorProvider.get();
  }

  @Override
  public ChatInteractor chatInteractor() {
    // Each call creates a new ChatInteractor around a new ChatService and a new backend client.
    // Only the chat storage and the OkHttpClient are shared between calls.
    return new ChatInteractor(getChatService(), chatStorageProvider.get());
  }

  @Override
  public IBannerInteractor bannerInteractor() {
    return providesBannerInteractorProvider.get();
  }

  @Override
  public ISchedulerInteractor schedulerInteractor() {
    return providesSchedulerInteractorProvider.get();
  }

  @Override
  public IWearableInteractor wearableInteractor() {
    return providesWearableInteractorProvider.get();
  }

  @Override
  public IApplicationInteractor applicationInteractor() {
    // Returns the interface-typed cached provider, not the concrete applicationInteractorProvider.
    return applicationInteractorProvider2.get();
  }

  @Override
  public IPickupPointsInteractor pickupPointsInteractor() {
    return pickupPointsInteractorProvider.get();
  }

  @Override
  public IConfigInteractor configInteractor() {
    // Shares its instance with UserInteractor, which was given the same cached provider.
    return configInteractorProvider2.get();
  }

  @Override
  public INotificationInteractor notificationInteractor() {
    return notificationInteractorProvider2.get();
  }

  @Override
  public IProjectsInteractor projectsInteractor() {
    return projectsInteractorProvider2.get();
  }

  /**
   * Collects the four modules before construction. The component reads them once, when build
   * creates it.
   */
  public static final class Builder {
    private InteractorModule interactorModule;

    private ServiceModule serviceModule;

    private AppModule appModule;

    private ServiceBridgeModule serviceBridgeModule;

    /**
     * Private, so instances are obtained only through DaggerAppComponent.builder().
     */
    private Builder() {}

    public Builder serviceBridgeModule(ServiceBridgeModule serviceBridgeModule) {
      // checkNotNull throws NullPointerException on a null module, so a builder field is null only
      // when its setter was never called.
      this.serviceBridgeModule = Preconditions.checkNotNull(serviceBridgeModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fills in defaults for the interactor, service and bridge modules, but the app module has no
     * default. checkBuilderRequirement throws IllegalStateException when it is missing. For
     * example, builder().appModule(m).build() uses m plus three new default modules. A second
     * build on the same builder reuses those module objects but yields a component with its own
     * cached providers.
     */
    public AppComponent build() {
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (serviceBridgeModule == null) {
        this.serviceBridgeModule = new ServiceBridgeModule();
      }
      return new DaggerAppComponent(interactorModule, serviceModule, appModule, serviceBridgeModule);
    }
  }
}
