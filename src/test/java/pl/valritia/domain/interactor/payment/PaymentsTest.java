package pl.valritia.domain.interactor.payment;

import static org.junit.Assert.assertEquals;
import static pl.valritia.RxTestUtils.await;

import java.io.IOException;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.valritia.ValritiaApplication;
import pl.valritia.data.CharitySupportData;
import pl.valritia.data.LoginDto;
import pl.valritia.data.PaymentData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.PaymentsUtils;
import stub.backend.BackendServer;

/**
 * The payment jobs through the app's interactors, as its component hands them out, against the
 * stand-in backend (stubs/backend) and the payment SDK stand-in (stubs/teldator).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    private static BackendServer backend;
    private AppComponent component;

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

    @Before
    public void logIn() throws InterruptedException {
        component = ValritiaApplication.getComponent(RuntimeEnvironment.getApplication());
        LoginDto passenger = new LoginDto.Builder().login("passenger@example.com").password("secret123")
                .userType(UserManager.UserType.PRIVATE).build();
        await(component.loginIntercator().login(passenger).test()).assertComplete();
    }

    @Test
    public void cardIsAddedThroughTheAutopayCardGatewayOfTheProvidersConfiguration() throws InterruptedException {
        TeldaTorData data = await(component.paymentInteractor().getTeldaTorData().test()).assertNoErrors().values().get(0);

        assertEquals(APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD, data.getApGateway().getGatewayType());
        assertEquals("100001", data.getApConfig().getServiceId());
    }

    @Test
    public void paymentMadeTheDefaultIsTheOneChosenFromTheList() throws InterruptedException {
        PaymentData cash = PaymentData.createPayCash(RuntimeEnvironment.getApplication());
        PaymentData blik = PaymentData.createWithBlik();
        await(component.paymentInteractor().saveCurrentUserDefaultPayment(blik, true, false).test()).assertComplete();

        assertEquals(blik, PaymentsUtils.getCurrentUserDefaultPayment(Arrays.asList(cash, blik)));
        assertEquals("BLIK", ValritiaApplication.getUserManager().getUser().getPaymentType());
    }

    @Test
    public void carrierBillingIsRefusedAtItsFirstStep() throws InterruptedException {
        await(component.paymentInteractor().addDcbPayment("500100200", "Play").test()).assertNoValues()
                .assertError(e -> e.getMessage().contains("Carrier billing"));
    }

    @Test
    public void chosenCharityAndAmountAreKept() throws InterruptedException {
        await(component.userInteractor().sendCharitySettings("ANIMALS", "ROUND_UP").test()).assertComplete();
        await(component.userInteractor().loadCharitySettings().test()).assertComplete();

        CharitySupportData charity = component.userInteractor().subscribeForCurrentCharityOption().blockingFirst();
        assertEquals("ROUND_UP", charity.getUserCharityOption().getOption());
    }
}
