/*
 * Declares Dagger bindings for networking: string keys read from Android resources, URL strings
 * that a JVM system property can replace, a Places client, one OkHttpClient and bindings from each
 * interface to its implementation. Singleton-scoped bindings are built once per component and then
 * reused. The unscoped key and URL methods run again for each injection. The Places client depends
 * on the config wrapper and on two of the named keys, so the container resolves those before
 * initializing Places.
 */
package pl.valritia.dependency;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.network.services.address.IPassengerAddressService;
import pl.valritia.domain.network.services.address.PassengerAddressService;
import pl.valritia.domain.network.services.login.ILoginService;
import pl.valritia.domain.network.services.login.LoginService;
import pl.valritia.domain.network.services.navigation.INaviExpertService;
import pl.valritia.domain.network.services.navigation.NaviExpertService;
import pl.valritia.domain.network.services.notification.INotificationService;
import pl.valritia.domain.network.services.notification.NotificationService;
import pl.valritia.domain.network.services.order.IOrderService;
import pl.valritia.domain.network.services.order.OrderService;
import pl.valritia.domain.network.services.payment.IPaymentService;
import pl.valritia.domain.network.services.payment.PaymentService;
import pl.valritia.domain.network.services.price.GuaranteedPriceService;
import pl.valritia.domain.network.services.price.IGuaranteedPriceService;
import pl.valritia.domain.network.services.promo_codes.IPromoCodesService;
import pl.valritia.domain.network.services.promo_codes.PromoCodesService;
import pl.valritia.domain.network.services.promo_icon.IPromoIconService;
import pl.valritia.domain.network.services.promo_icon.PromoIconService;
import pl.valritia.domain.network.services.taxi.ValriTiaService;
import pl.valritia.domain.network.services.taxi.TaxiService;
import pl.valritia.domain.network.services.user.IUserService;
import pl.valritia.domain.network.services.user.UserService;
import pl.valritia.domain.network.services.zone.IZoneService;
import pl.valritia.domain.network.services.zone.ZoneService;

/**
 * Network configuration: API keys read from string resources, endpoint addresses (each a system
 * property, valritia.*, whose default is the address given here), one shared
 * OkHttpClient, and bindings from each service interface to its concrete class.
 */
@dagger.Module
public class ServiceModule {

    /**
     * Returns the config held by ValritiaApplication; because the binding is singleton-scoped, the
     * first value fetched is the one every consumer sees afterwards.
     */
    @Provides
    @Singleton
    FirebaseConfigWrapper getFirebaseConfigWrapper() {
        return ValritiaApplication.getFirebaseConfig();
    }

    /**
     * Places.initialize must run before Places.createClient, and the singleton scope keeps this to
     * one initialization. When isGoogleProReckoning() is true the placesApiKeyOdrd key is used,
     * otherwise placesApiKey; for example, a config that reports false initializes Places with
     * placesApiKey.
     */
    @Provides
    @Singleton
    PlacesClient providePlacesClient(Context context,
                                     FirebaseConfigWrapper firebaseConfigWrapper,
                                     @Named("placesApiKey") String placesKey,
                                     @Named("placesApiKeyOdrd") String placesOdrdKey) {
        Places.initialize(context, firebaseConfigWrapper.isGoogleProReckoning() ?
                placesOdrdKey :
                placesKey);
        return Places.createClient(context);
    }

    /**
     * The key methods are unscoped, so each injection reads the resource again through the given
     * Context; a missing resource id makes getString throw Resources.NotFoundException.
     */
    @Provides
    @Named("googleApiKey")
    public String provideGoogleApiKey(Context context) {
        return context.getResources().getString(R.string.maps_api_key);
    }

    @Provides
    @Named("directionsApiKey")
    public String provideDirectionsApiKey(Context context) {
        return context.getResources().getString(R.string.directions_api_key);
    }

    @Provides
    @Named("placesApiKey")
    public String providePlacesApiKey(Context context) {
        return context.getResources().getString(R.string.places_api_key);
    }

    @Provides
    @Named("placesApiKeyOdrd")
    public String providePlacesApiKeyOdrd(Context context) {
        return context.getResources().getString(R.string.places_api_key_odrd);
    }

    @Provides
    @Named("recaptcha_key")
    public String recaptchaKey(Context context) {
        return context.getResources().getString(R.string.recaptcha_key);
    }

    @Provides
    @Named("routes_preferred_key")
    public String routesPreferredKey(Context context) {
        return context.getResources().getString(R.string.routes_preferred_key);
    }

    @Provides
    @Named("select_pickuppoints_key")
    public String selectPickupPointsKey(Context context) {
        return context.getResources().getString(R.string.select_pickuppoints_key);
    }

    /**
     * Only one interceptor is added, so each request made through this client passes through the
     * logging interceptor before reaching the network; the singleton scope lets all consumers
     * share one client and its connection pool.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor());

        return builder.build();
    }

    /**
     * BODY level makes the interceptor render the headers and full body of each request and
     * response and pass them to the supplied lambda.
     */
    private Interceptor loggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return interceptor;
    }

    /**
     * System.getProperty returns the default whenever valritia.directionsUrl is unset. The default
     * is a format string with three %s slots, filled in order as origin, destination and API key;
     * a replacement value that keeps those three slots in that order can be formatted the same
     * way.
     */
    @Provides
    @Named("directionsUrl")
    public String directionsUrl() {
        return System.getProperty("valritia.directionsUrl", "https://maps.googleapis.com/maps/api/directions/json?origin=%s&destination=%s&sensor=false&units=metric&mode=driving&key=%s");
    }

    @Provides
    @Named("backendUrl")
    public String provideBackendUrl() {
        return System.getProperty("valritia.backendUrl", "https://api.passenger-backend.example/taxi-mobile-web/passenger");
    }

    @Provides
    @Named("routeMatrixUrl")
    public String routeMatrixUrl() {
        return System.getProperty("valritia.routeMatrixUrl", "https://routespreferred.googleapis.com/v1alpha:computeRouteMatrix");
    }

    /**
     * The property read here is valritia.routesUrl, which differs from the binding name
     * routesPreferredUrl; the route matrix endpoint has its own binding and property.
     */
    @Provides
    @Named("routesPreferredUrl")
    public String routesPreferredUrl() {
        return System.getProperty("valritia.routesUrl", "https://routespreferred.googleapis.com/v1alpha:computeRoutes");
    }

    /**
     * The default ends with an empty key query parameter, so the key value is appended to this
     * string to form a complete request URL; the override property is valritia.pickupPointsUrl.
     */
    @Provides
    @Named("selectPickupPointsUrl")
    public String selectPickupPointsUrl() {
        return System.getProperty("valritia.pickupPointsUrl", "https://locationselection.googleapis.com/v1beta:findPickupPointsForLocation?key=");
    }

    /**
     * Each binding from here on takes the concrete service from the graph and returns it
     * unchanged, so injecting the interface yields that object; the singleton scope caches it,
     * giving one shared instance per component for each interface.
     */
    @Provides
    @Singleton
    IGuaranteedPriceService provideGuaranteedPriceService(GuaranteedPriceService service) {
        return service;
    }

    @Provides
    @Singleton
    INaviExpertService provideNavigationService(NaviExpertService service) {
        return service;
    }

    @Provides
    @Singleton
    ILoginService provideLoginService(LoginService service) {
        return service;
    }

    @Provides
    @Singleton
    IPaymentService providePaymentService(PaymentService service) {
        return service;
    }

    @Provides
    @Singleton
    IPromoIconService providePromoIconService(PromoIconService service) {
        return service;
    }

    @Provides
    @Singleton
    IPassengerAddressService providePassengerAddressService(PassengerAddressService service) {
        return service;
    }

    @Provides
    @Singleton
    IUserService provideUserService(UserService service) {
        return service;
    }

    @Provides
    @Singleton
    ValriTiaService provideTaxiService(TaxiService service) {
        return service;
    }

    @Provides
    @Singleton
    IPromoCodesService providePromoCodesService(PromoCodesService service) {
        return service;
    }

    @Provides
    @Singleton
    IOrderService provideOrderService(OrderService service) {
        return service;
    }

    @Provides
    @Singleton
    INotificationService provideNotificationService(NotificationService service) {
        return service;
    }

    @Provides
    @Singleton
    IZoneService provideZoneService(ZoneService service) {
        return service;
    }
}
