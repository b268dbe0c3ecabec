/*
 * Robolectric tests of the payment screens against an in-process BackendServer, which is started
 * once on a free port and whose address goes into the "valritia.backendUrl" system property.
 * Before each test a passenger logs in through the app component and the splash screen is set up.
 * open() then builds a screen and lets background threads and the main looper run for a while, and
 * next() drains the queue of started activities to name the last screen the app asked for. The
 * tests cover the default method, removing a card, the card form and its transaction, PayPal and
 * Google Pay, BLIK, carrier billing refusals and charity.
 */
package pl.valritia.ui.screen.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.RxTestUtils.await;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import a.a.a.a.b.g;
import pl.teldator.autopay.sdk.model.enums.APResultEnum;
import pl.teldator.autopay.sdk.views.paymentcard.APPaymentCardActivationView;
import pl.valritia.R;
import pl.valritia.ValritiaApplication;
import pl.valritia.data.LoginDto;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentType;
import pl.valritia.data.UserLocation;
import pl.valritia.data.json.GuaranteedPrice;
import pl.valritia.data.json.GuaranteedPriceComputing;
import pl.valritia.data.json.GuaranteedPriceSetup;
import pl.valritia.data.PaymentProcessingData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.payment.add_card_teldator.AddCardTeldaTorActivity;
import pl.valritia.ui.screen.payment.add_payment_type.AddPaymentTypeActivity;
import pl.valritia.ui.screen.payment.blik.BlikActivity;
import pl.valritia.ui.screen.payment.charity.CharityActivity;
import pl.valritia.ui.screen.payment.charity_details.CharityDetailsActivity;
import pl.valritia.ui.screen.payment.edit.PaymentEditActivity;
import pl.valritia.ui.screen.payment.management.PaymentManagementActivity;
import pl.valritia.ui.screen.payment.play_first_step.PlayFirstStepActivity;
import pl.valritia.ui.screen.payment.play_second_step.PlaySecondStepActivity;
import pl.valritia.ui.screen.payment.processing.ProcessingPaymentActivity;
import pl.valritia.ui.screen.payment.transaction.TransactionActivity;
import pl.valritia.ui.screen.play.error.PlayErrorActivity;
import pl.valritia.ui.screen.play.payment.PlayPaymentActivity;
import pl.valritia.ui.screen.splashscreen.SplashscreenActivity;
import pl.valritia.ui.views.ValidateableEditTextWithIcon;
import pl.valritia.utils.TaxiClass;
import stub.backend.BackendServer;

/**
 * The payment jobs through their screens, as the router opens them, against the stand-in backend
 * (stubs/backend, with the Braintree gateway stand-in) and the payment SDK stand-in (stubs/teldator).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    /**
     * The backend is static because it is created in a BeforeClass method and shared by every test
     * in the class.
     */
    private static BackendServer backend;
    /**
     * The app component is set per test and used both to log in and to query the state that the
     * screens leave behind.
     */
    private AppComponent component;

    @BeforeClass
    public static void startBackend() throws IOException {
        // Port 0 lets the system choose a free port, and url() then gives the address that was
        // actually bound.
        backend = BackendServer.start(0);
        // The property is set once for the class and cleared in stopBackend, so every test in
        // between sees the same backend address.
        System.setProperty("valritia.backendUrl", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        // The property is cleared before the backend stops, so that no later test class keeps an
        // address that no longer answers.
        System.clearProperty("valritia.backendUrl");
        backend.stop();
    }

    @Before
    public void logIn() throws InterruptedException {
        component = ValritiaApplication.getComponent(RuntimeEnvironment.getApplication());
        LoginDto passenger = new LoginDto.Builder().login("passenger@example.com").password("secret123")
                .userType(UserManager.UserType.PRIVATE).build();
        // await blocks until the login stream ends, and assertComplete fails the test if the login
        // errored rather than letting later steps run logged out.
        await(component.loginIntercator().login(passenger).test()).assertComplete();
        // The splash screen is set up only after the session exists.
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
    }

    /**
     * Each round sleeps 10 ms of real time for background threads and then advances the main
     * looper by 10 ms. For example, settle(150) gives each of them about 1.5 s.
     */
    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // setClass points the intent at the given screen, so an intent that carries only extras,
        // or one that another screen started, still opens that screen; setup() runs the screen up
        // to the resumed state.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // 150 rounds give the screen's first loads from the backend time to finish and reach the
        // views.
        settle(150);
        return activity;
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // The recycler is measured at 1080 pixels wide, up to 4000 high, and laid out so that its
        // rows are bound; without this, findViewHolderForAdapterPosition can return null and the
        // itemView access throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen that the app asked to open last, leaving aside the start's permission request. */
    private static String next() {
        String screen = null;
        // Every started intent is drained, and intents with no component, such as the permission
        // request at start, are skipped. The last intent with a component wins; if there is none,
        // the method returns null, and later calls begin from an empty queue.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) screen = intent.getComponent().getClassName();
        }
        return screen;
    }

    @Test
    public void paymentMethodsListAndTheOneChosenBecomesTheDefault() throws InterruptedException {
        PaymentManagementActivity activity = open(PaymentManagementActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.activityPaymentManagement_rvPaymentMethods);
        // The list holds three payment methods, and the first one is the confirmed card.
        assertEquals(3, list.getAdapter().getItemCount());
        View card = row(activity, R.id.activityPaymentManagement_rvPaymentMethods, 0);
        assertEquals("Visa **** 4242", ((TextView) card.findViewById(R.id.rowPaymentType_tvName)).getText().toString());

        // Tapping the name of the first row makes it the user's payment type; settle then lets the
        // change reach the user manager.
        card.findViewById(R.id.rowPaymentType_tvName).performClick();
        settle(50);

        assertEquals("CARD_TELDATOR", ValritiaApplication.getUserManager().getUser().getPaymentType());
    }

    @Test
    public void editRemovesTheConfirmedCard() throws InterruptedException {
        // The add icon on the management screen leads to the edit screen rather than to the screen
        // for adding a method.
        open(PaymentManagementActivity.class, new Intent()).findViewById(R.id.activityPaymentManagement_ivAdd).performClick();
        assertEquals(PaymentEditActivity.class.getName(), next());
        PaymentEditActivity activity = open(PaymentEditActivity.class, new Intent());
        // Selecting the first row's checkbox asks for confirmation, and only the dialog's OK
        // removes the card.
        row(activity, R.id.activityPaymentEdit_rvPaymentMethods, 0).findViewById(R.id.rowPaymentEdit_cbSelector).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fullscreenalert_btnOk).performClick();
        settle(50);

        assertTrue(activity.isFinishing());
        // Once the card is removed the screen finishes, and the list of payment data left for
        // removal is empty.
        assertTrue(await(component.paymentInteractor().getPaymentDataForRemove().test()).values().get(0).isEmpty());
    }

    /** Fills the card form with a valid card and returns the transaction that it opens. */
    private static Intent validCardTransaction(APPaymentCardActivationView form) throws InterruptedException {
        // These three values pass the form's checks, so pressing pay starts the next screen
        // instead of marking fields with errors.
        form.cardNumber.setText("4111 1111 1111 1111");
        form.expiry.setText("12/40");
        form.cvv.setText("123");
        form.payButton.performClick();
        settle(10);
        // Only the last started intent with a component is kept, and it must be the transaction
        // screen.
        Intent transaction = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) transaction = intent;
        }
        assertEquals(TransactionActivity.class.getName(), transaction.getComponent().getClassName());
        return transaction;
    }

    @Test
    public void cardFormRefusesAWrongCardAndTheUnpaidTransactionAddsNone() throws InterruptedException {
        APPaymentCardActivationView form = open(AddCardTeldaTorActivity.class, new Intent()).findViewById(R.id.teldator_addCard);
        // The number differs from the valid one only in its last digit; together with this expiry
        // and a two-digit CVV, each field is marked with an error and no screen is started.
        form.cardNumber.setText("4111 1111 1111 1112");
        form.expiry.setText("01/20");
        form.cvv.setText("12");
        form.payButton.performClick();
        assertNotNull(form.cardNumber.getError());
        assertNotNull(form.expiry.getError());
        assertNotNull(form.cvv.getError());
        assertNull(next());

        // Because transactionResult is not switched to SUCCESS here, the transaction shows the
        // error toast for adding a method, finishes, and leaves the user without a card.
        TransactionActivity transaction = open(TransactionActivity.class, validCardTransaction(form));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.payment_methods_add_error), ShadowToast.getTextOfLatestToast());
        assertTrue(transaction.isFinishing());
        assertFalse(ValritiaApplication.getUserManager().getUser().isCardAdded());
    }

    @Test
    public void paidTransactionAddsTheCard() throws InterruptedException {
        APPaymentCardActivationView form = open(AddCardTeldaTorActivity.class, new Intent()).findViewById(R.id.teldator_addCard);
        // The static field is set to SUCCESS only for this test; the finally block puts FAILURE
        // back so that tests running afterwards do not see SUCCESS.
        g.transactionResult = APResultEnum.SUCCESS;
        try {
            TransactionActivity transaction = open(TransactionActivity.class, validCardTransaction(form));
            // The loop polls for up to 70 × 10 rounds of 10 ms, about 7 s, until the transaction
            // finishes.
            for (int i = 0; i < 70 && !transaction.isFinishing(); i++) settle(10);
            assertEquals(Activity.RESULT_OK, shadowOf(transaction).getResultCode());
            assertTrue(ValritiaApplication.getUserManager().getUser().isCardAdded());
        } finally {
            g.transactionResult = APResultEnum.FAILURE;
        }
    }

    @Test
    public void googlePayAndPayPalAreOfferedAsTheConfigurationEnablesThem() throws InterruptedException {
        open(PaymentManagementActivity.class, new Intent()).findViewById(R.id.activityPaymentManagement_tvAddPaymentMethod).performClick();
        // The add link opens the screen for adding a payment type, which is then opened directly
        // to check its panels.
        assertEquals(AddPaymentTypeActivity.class.getName(), next());
        AddPaymentTypeActivity activity = open(AddPaymentTypeActivity.class, new Intent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addPyment_paypall).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addPyment_gpay).getVisibility());

        // The Google Pay panel asks first; after OK, the started intent is a market link to the
        // wallet app's package.
        activity.findViewById(R.id.addPyment_gpay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fullscreenalert_btnOk).performClick();
        assertEquals("market://details?id=com.google.android.apps.walletnfcrel", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void payPalReturningUnapprovedShowsItsError() throws Exception {
        // The controller is kept so that the test can later pause the screen, hand it a new intent
        // and resume it.
        ActivityController<AddPaymentTypeActivity> screen = Robolectric.buildActivity(AddPaymentTypeActivity.class).setup();
        settle(150);
        screen.get().findViewById(R.id.addPyment_paypall).performClick();
        Intent browser = new Intent();
        // The loop polls for up to 70 rounds until an intent that carries data, the browser page,
        // has been started.
        for (int i = 0; i < 70 && browser.getData() == null; i++) {
            settle(10);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) browser = started;
        }
        // The approval page must be served on the local loopback address, so the test can request
        // it directly.
        assertTrue(browser.getDataString().startsWith("http://127.0.0.1:"));

        // the approval page approves nothing and sends the browser back to the app
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        // Redirects are not followed, so the Location header holds the URI that sends the browser
        // back to the app.
        page.setInstanceFollowRedirects(false);
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE);
        // This checks that the manifest routes that return URI, as a browsable view, to the screen
        // for adding a payment type.
        assertEquals(AddPaymentTypeActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0).activityInfo.name);
        // Pausing, delivering the new intent and resuming mirrors the browser handing control back
        // to the running screen.
        screen.pause().newIntent(back).resume();
        settle(50);
        assertEquals(screen.get().getString(R.string.add_paypal_error), ShadowToast.getTextOfLatestToast());
    }

    /** A cash ride ordered through the app and polled to its end. */
    private void finishedRide() throws InterruptedException {
        // The ride has an address in Warsaw, the first taxi class, cash payment and a phone
        // number.
        OrderDetailsDTO ride = new OrderDetailsDTO();
        ride.setUserLocation(new UserLocation.Builder(52.2297, 21.0122).street("Marszałkowska").streetNumber("1").city("Warszawa").build());
        ride.setTaxiClass(TaxiClass.values()[0]);
        ride.setPaymentType(PaymentType.CASH);
        ride.setPhone("500100200");
        await(component.order().order(ride).test()).assertComplete();
        // The order status is read once, and then four reads of the realization state move the
        // ride through to its end.
        await(component.order().getOrderStatus(false).test());
        for (int i = 0; i < 4; i++) await(component.order().getOrderRealizationState().test());
    }

    @Test
    public void blikPaymentWithoutACodeAsksForItOnTheCodeScreen() throws InterruptedException {
        finishedRide();
        open(ProcessingPaymentActivity.class, new Intent()
                .putExtra("arg_payment_data", new PaymentProcessingData.Builder(PaymentData.createWithBlik().getId()).build()));
        String screen = null;
        // The loop polls for up to 70 rounds until the BLIK code screen is the last one started.
        for (int i = 0; i < 70 && !BlikActivity.class.getName().equals(screen); i++) {
            settle(10);
            screen = next();
        }
        assertEquals(BlikActivity.class.getName(), screen);
    }

    @Test
    public void rideWithABlikCodeIsProcessedAndShowsTheUnpaidResult() throws InterruptedException {
        finishedRide();

        ProcessingPaymentActivity activity = open(ProcessingPaymentActivity.class, new Intent()
                .putExtra("arg_payment_data", new PaymentProcessingData.Builder(PaymentData.createWithBlik().getId()).blikCode("123456").build()));
        TextView status = activity.findViewById(R.id.activity_processing_tvStatus);
        // While the BLIK payment is confirmed, the status shows the confirmation text; the loop
        // below waits for it to change and expects the BLIK error text.
        assertEquals(activity.getString(R.string.activity_processing_payment_blik_confirm), status.getText().toString());
        for (int i = 0; i < 70 && status.getText().toString().equals(activity.getString(R.string.activity_processing_payment_blik_confirm)); i++) settle(10);
        assertEquals(activity.getString(R.string.activity_processing_payment_blik_error), status.getText().toString());
    }

    @Test
    public void blikCodeOfTheWrongLengthIsRefused() throws InterruptedException {
        PaymentProcessingData data = new PaymentProcessingData.Builder("BLIK").build();
        BlikActivity activity = open(BlikActivity.class, new Intent().putExtra("arg_payment_data", data));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        View submit = activity.findViewById(R.id.activityBlik_btnSubmit);

        // A pasted code of five digits leaves submit disabled.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "12345"));
        activity.findViewById(R.id.activityBlik_tvPaste).performClick();
        assertFalse(submit.isEnabled());

        // "123 456" is accepted, and the code returned to the caller has the space removed:
        // "123456".
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "123 456"));
        activity.findViewById(R.id.activityBlik_tvPaste).performClick();
        submit.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("123456", ((PaymentProcessingData) shadowOf(activity).getResultIntent().getSerializableExtra("arg_payment_data")).getBlikCode());
    }

    @Test
    public void carrierBillingPanelOpensTheFirstStep() throws InterruptedException {
        open(AddPaymentTypeActivity.class, new Intent()).findViewById(R.id.addPayment_play).performClick();
        assertEquals(PlayFirstStepActivity.class.getName(), next());
    }

    @Test
    public void carrierBillingFirstStepShowsTheOperatorsRefusal() throws InterruptedException {
        PlayFirstStepActivity activity = open(PlayFirstStepActivity.class, new Intent());
        activity.findViewById(R.id.fragPlayWifiSendPinBt).performClick();
        settle(50);

        // The refusal text from the backend is shown as a toast, and no next step is started.
        assertEquals("Carrier billing is not available", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void carrierBillingSecondStepNeedsTheTermsAndShowsTheOperatorsRefusal() throws InterruptedException {
        PlaySecondStepActivity activity = open(PlaySecondStepActivity.class, new Intent()
                .putExtra("arg_phone", "500100200").putExtra("arg_transaction_id", "T1"));
        ((ValidateableEditTextWithIcon) activity.findViewById(R.id.fragPlayWifiSecondPinEt)).setText("1234");
        activity.findViewById(R.id.fragPlayWifiSecondFinishBt).performClick();
        assertEquals(activity.getString(R.string.fragment_play_obligatory_info), ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.fragPlayWifiSecondTerm)).setChecked(true);
        activity.findViewById(R.id.fragPlayWifiSecondFinishBt).performClick();
        settle(50);
        assertEquals("Carrier billing is not available", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void carrierBillingRidePaymentRefusedLeadsToItsErrorScreen() throws InterruptedException {
        GuaranteedPriceSetup setup = new GuaranteedPriceSetup();
        // The order carries a guaranteed price with an initial charge. The payment screen finishes
        // at once and starts its error screen, which shows the backend's refusal text.
        setup.setInitialCharge(800);
        GuaranteedPrice price = new GuaranteedPrice("HASH1", 2500);
        price.setSetup(setup);
        GuaranteedPriceComputing computing = new GuaranteedPriceComputing();
        computing.setGuaranteedPrice(price);
        OrderDetailsDTO order = new OrderDetailsDTO();
        order.setGuaranteedPriceComputing(computing);

        PlayPaymentActivity payment = open(PlayPaymentActivity.class, new Intent().putExtra("dto_data", order));
        assertTrue(payment.isFinishing());
        Intent error = shadowOf(payment).getNextStartedActivity();
        assertEquals(PlayErrorActivity.class.getName(), error.getComponent().getClassName());

        PlayErrorActivity activity = open(PlayErrorActivity.class, error);
        assertEquals("Carrier billing is not available", ((TextView) activity.findViewById(R.id.fragPlayErrorInfo)).getText().toString());
    }

    @Test
    public void chosenCharityAndAmountAreSaved() throws InterruptedException {
        CharityActivity list = open(CharityActivity.class, new Intent());
        // Tapping the first charity row starts its details screen, which is then opened with that
        // intent.
        row(list, R.id.activityCharityList_rvItems, 0).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(CharityDetailsActivity.class.getName(), details.getComponent().getClassName());

        CharityDetailsActivity activity = open(CharityDetailsActivity.class, details);
        // Choosing the option at position 1 and submitting saves it, and it is read back as
        // "ONE_PLN".
        row(activity, R.id.activityCharityDetails_options, 1).findViewById(R.id.row_charityOption_container).performClick();
        activity.findViewById(R.id.activityCharityDetails_submit).performClick();
        settle(50);

        assertTrue(activity.isFinishing());
        // Charity settings are loaded again from the backend before the current option is read, so
        // the assertion checks the saved value.
        await(component.userInteractor().loadCharitySettings().test()).assertComplete();
        assertEquals("ONE_PLN", component.userInteractor().subscribeForCurrentCharityOption().blockingFirst().getUserCharityOption().getOption());
    }

    @Test
    public void aFoundationsLinkAsksBeforeOpeningThePage() throws InterruptedException {
        CharityActivity list = open(CharityActivity.class, new Intent());
        // Tapping a foundation's description opens a dialog that asks before the page is opened.
        row(list, R.id.activityCharityList_rvItems, 0).findViewById(R.id.foundationItem_tvDesc).performClick();
        assertEquals("Open the page?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fullscreen_tvTitle)).getText().toString());
    }
}
