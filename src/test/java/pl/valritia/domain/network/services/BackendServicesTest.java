package pl.valritia.domain.network.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginInfo;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.OrderState;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PzroData;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.ServiceModule;
import pl.valritia.dependency.ServiceModule_ProvideBackendUrlFactory;
import pl.valritia.dependency.ServiceModule_ProvideLoginServiceFactory;
import pl.valritia.dependency.ServiceModule_ProvideOkHttpClientFactory;
import pl.valritia.dependency.ServiceModule_ProvideOrderServiceFactory;
import pl.valritia.dependency.ServiceModule_ProvidePromoCodesServiceFactory;
import pl.valritia.domain.interactor.RequestHelper_Factory;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.BackendHttpClient_Factory;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.RequestFactory_Factory;
import pl.valritia.domain.network.core.RequestMessageFactory_Factory;
import pl.valritia.domain.network.core.ResponseFactory_Factory;
import pl.valritia.domain.network.exceptions.IncorrectDataException;
import pl.valritia.domain.network.exceptions.SessionExpiredException;
import pl.valritia.domain.network.services.login.ILoginService;
import pl.valritia.domain.network.services.login.LoginService_Factory;
import pl.valritia.domain.network.services.order.IOrderService;
import pl.valritia.domain.network.services.order.OrderService_Factory;
import pl.valritia.domain.network.services.promo_codes.IPromoCodesService;
import pl.valritia.domain.network.services.promo_codes.PromoCodesService_Factory;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.TaxiClass;
import stub.backend.BackendServer;

/**
 * The app's backend services, wired with the Dagger factories as DaggerAppComponent wires them,
 * against the stand-in backend (stubs/backend) on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendServicesTest {

    private static BackendServer backend;

    private final ServiceModule module = new ServiceModule();
    private final Provider<BackendHttpClient> client = BackendHttpClient_Factory.create(
            ServiceModule_ProvideOkHttpClientFactory.create(module), RequestHelper_Factory.create(),
            ServiceModule_ProvideBackendUrlFactory.create(module));
    private final Provider<RequestFactory> requests = RequestFactory_Factory.create(RequestMessageFactory_Factory.create());
    private final ILoginService loginService = ServiceModule_ProvideLoginServiceFactory.create(module,
            LoginService_Factory.create(client, requests, ResponseFactory_Factory.create())).get();
    private final IOrderService orderService = ServiceModule_ProvideOrderServiceFactory.create(module,
            OrderService_Factory.create(client, requests, ResponseFactory_Factory.create())).get();
    private final IPromoCodesService promoCodesService = ServiceModule_ProvidePromoCodesServiceFactory.create(module,
            PromoCodesService_Factory.create(client, requests, ResponseFactory_Factory.create())).get();

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("valritia.backendUrl", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("valritia.backendUrl");
        backend.stop();
    }

    private LoginDto passenger(String password) {
        return new LoginDto.Builder().login("passenger@example.com").password(password)
                .userType(UserManager.UserType.PRIVATE).build();
    }

    /** Logs in and keeps the session where the app keeps it, as LoginInteractor does. */
    private void logIn() {
        LoginInfo info = loginService.login(passenger("secret123"), Collections.emptyMap()).blockingGet();
        UserEntity user = new UserEntity();
        user.setSession(info.getSessionKey());
        ValritiaApplication.getUserManager().setUserType(UserManager.UserType.PRIVATE, user);
    }

    @Test
    public void logInNeedsTheRightPassword() {
        LoginInfo info = loginService.login(passenger("secret123"), Collections.emptyMap()).blockingGet();
        assertNotNull(info.getSessionKey());
        assertEquals("Anna", info.getLoginOkData().getFirstName());

        loginService.login(passenger("secret124"), Collections.emptyMap()).test()
                .awaitDone(10, TimeUnit.SECONDS).assertError(IncorrectDataException.class);
    }

    @Test
    public void orderedTaxiIsFollowedToTheEndOfTheRide() {
        logIn();
        OrderDetailsDTO order = new OrderDetailsDTO();
        order.setUserLocation(new UserLocation.Builder(52.2297, 21.0122).street("Marszałkowska").streetNumber("1").city("Warszawa").build());
        order.setTargetAddress(new UserLocation.Builder(52.2500, 21.0500).street("Targowa").streetNumber("10").city("Warszawa").build());
        order.setUserType(UserManager.UserType.PRIVATE);
        order.setTaxiClass(TaxiClass.POPULAR);
        order.setPaymentType(PaymentType.CASH);
        orderService.orderTaxi(order).blockingAwait();

        assertTrue(orderService.getOrderStatus().blockingGet().isIsOrderAccepted());
        List<OrderState> states = new ArrayList<>();
        PzroData ride;
        do {
            ride = orderService.getOrderRealizationState().blockingGet();
            states.add(ride.getState());
        } while (!Boolean.TRUE.equals(ride.isFinished()) && states.size() < 10);
        assertEquals(Arrays.asList(OrderState.PICKINGUP, OrderState.WAITING, OrderState.INPROGRESS, OrderState.FINISHED), states);
        assertTrue(ride.getCost() > 0);
    }

    @Test
    public void promoCodeIsAddedOrRejected() {
        PromotionCodeEntity welcome = new PromotionCodeEntity();
        welcome.setPromotionCode("WELCOME10");
        promoCodesService.checkPromoCode(welcome, null).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(SessionExpiredException.class);

        logIn();
        assertTrue(promoCodesService.checkPromoCode(welcome, null).blockingGet().getPromotionCorrect());
        PromotionCodeEntity unknown = new PromotionCodeEntity();
        unknown.setPromotionCode("NO-SUCH-CODE");
        PromotionCodeEntity rejected = promoCodesService.checkPromoCode(unknown, null).blockingGet();
        assertFalse(rejected.getPromotionCorrect());
        assertEquals("Unknown promo code", rejected.getPromotionMessage());
    }
}
