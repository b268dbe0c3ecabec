/*
 * Declares the Dagger root component. It builds one object graph from ServiceBridgeModule,
 * InteractorModule, ServiceModule and AppModule, and each no-argument method returns one
 * interactor from that graph. AppModule has no no-argument constructor, so Dagger cannot create it
 * and the caller must pass an AppModule instance when building the component. After that, callers
 * fetch interactors through these accessors instead of constructing them.
 */
package pl.valritia.dependency;

import dagger.Component;

import javax.inject.Singleton;

import pl.valritia.domain.interactor.ChatInteractor;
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
import pl.valritia.domain.interactor.ZonesInteractor;

@Singleton
@Component(modules = {ServiceBridgeModule.class, InteractorModule.class, ServiceModule.class, AppModule.class})
public interface AppComponent {

    // This and the other interface-typed accessors resolve through InteractorModule's binding
    // methods, which return the concrete interactor unchanged.
    IApplicationInteractor applicationInteractor();

    IBannerInteractor bannerInteractor();

    ChatInteractor chatInteractor();

    IConfigInteractor configInteractor();

    IDeepLinkInteractor deepLinkInteractor();

    IAnalyticsInteractor firebaseAntalytics();

    IGuaranteedPriceInteractor guaranteedPriceInteractor();

    ILocationInteractor locationInteractor();

    ILoginInteractor loginIntercator();

    INavigationInteractor navigationInteractor();

    INotificationInteractor notificationInteractor();

    IOrderInteractor order();

    IPassengerAddressInteractor passengerAddress();

    IPaymentInteractor paymentInteractor();

    IPickupPointsInteractor pickupPointsInteractor();

    IProjectsInteractor projectsInteractor();

    IPromoCodesInteractor promoCodes();

    IPromoIconInteractor promoIconInteractor();

    ISchedulerInteractor schedulerInteractor();

    // The name differs from the type here: InteractorModule binds ValriTiaInteractor to a
    // TaxiInteractor instance.
    ValriTiaInteractor taxiInteractor();

    IUserInteractor userInteractor();

    IWearableInteractor wearableInteractor();

    ZonesInteractor zones();
}
