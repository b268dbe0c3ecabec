/*
 * Binds each interactor interface to its concrete implementation. Every provider method receives
 * the concrete class from the graph and returns it unchanged under the interface type. All methods
 * are @Singleton, so within one component each interface resolves to one cached object. Adding an
 * interactor means adding one more method of the same shape; the concrete class must be obtainable
 * from the graph, or the component fails to compile.
 */
package pl.valritia.dependency;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pl.valritia.domain.interactor.ApplicationInteractor;
import pl.valritia.domain.interactor.BannerInteractor;
import pl.valritia.domain.interactor.ConfigInteractor;
import pl.valritia.domain.interactor.ExternalToolsInteractor;
import pl.valritia.domain.interactor.GuaranteedPriceInteractor;
import pl.valritia.domain.interactor.IExternalToolsInteractor;
import pl.valritia.domain.interactor.IApplicationInteractor;
import pl.valritia.domain.interactor.IBannerInteractor;
import pl.valritia.domain.interactor.IConfigInteractor;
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
import pl.valritia.domain.interactor.LoginInteractor;
import pl.valritia.domain.interactor.NavigationInteractor;
import pl.valritia.domain.interactor.NotificationInteractor;
import pl.valritia.domain.interactor.OrderInteractor;
import pl.valritia.domain.interactor.PassengerAddressInteractor;
import pl.valritia.domain.interactor.PaymentInteractor;
import pl.valritia.domain.interactor.PickupPointsInteractor;
import pl.valritia.domain.interactor.ProjectsInteractor;
import pl.valritia.domain.interactor.PromoCodesInteractor;
import pl.valritia.domain.interactor.PromoIconInteractor;
import pl.valritia.domain.interactor.SchedulerInteractor;
import pl.valritia.domain.interactor.TaxiInteractor;
import pl.valritia.domain.interactor.UserInteractor;
import pl.valritia.domain.interactor.WearableInteractor;

@Module
public class InteractorModule
{
    /**
     * The public no-argument constructor lets Dagger create this module itself when the caller
     * does not supply one.
     */
    public InteractorModule()
    {

    }

    @Provides
    @Singleton
    protected IApplicationInteractor applicationInteractor(ApplicationInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IConfigInteractor configInteractor(ConfigInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected INotificationInteractor notificationInteractor(NotificationInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IPickupPointsInteractor pickupPointsInteractor(PickupPointsInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IProjectsInteractor projectsInteractor(ProjectsInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IBannerInteractor providesBannerInteractor(BannerInteractor interactor)
    {
        return interactor;
    }

    /**
     * IExternalToolsInteractor has no accessor on AppComponent, so it is reachable only as a
     * dependency injected into other classes.
     */
    @Provides
    @Singleton
    protected IExternalToolsInteractor providesExternalToolsInteractor(ExternalToolsInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IGuaranteedPriceInteractor providesGuaranteedPriceInteractor(GuaranteedPriceInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected ILocationInteractor providesLocationInteractor(LocationInteractor interactor)
    {
        return interactor;
    }

    /**
     * AppComponent exposes this binding through its loginIntercator accessor.
     */
    @Provides
    @Singleton
    protected ILoginInteractor providesLoginInteractor(LoginInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected INavigationInteractor providesNavigationInteractor(NavigationInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IOrderInteractor providesOrderInteractor(OrderInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IPassengerAddressInteractor providesPassengerAddressInteractor(PassengerAddressInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IPaymentInteractor providesPaymentInteractor(PaymentInteractor interactor)
    {
        return interactor;
    }

    /**
     * This method is package-private rather than protected. Dagger only needs a non-private
     * method, so the binding behaves like the others.
     */
    @Provides
    @Singleton
    IPromoCodesInteractor providesPromoCodesInteractor(PromoCodesInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IPromoIconInteractor providesPromoIconInteractor(PromoIconInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected ISchedulerInteractor providesSchedulerInteractor(SchedulerInteractor interactor)
    {
        return interactor;
    }

    /**
     * Requests for ValriTiaInteractor receive the TaxiInteractor instance; the interface and
     * implementation names do not match.
     */
    @Provides
    @Singleton
    protected ValriTiaInteractor providesTaxiInteractor(TaxiInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IUserInteractor providesUserInteractor(UserInteractor interactor)
    {
        return interactor;
    }

    @Provides
    @Singleton
    protected IWearableInteractor providesWearableInteractor(WearableInteractor interactor)
    {
        return interactor;
    }
}
