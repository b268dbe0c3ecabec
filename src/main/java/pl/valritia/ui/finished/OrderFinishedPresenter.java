/*
 * Drives the screen shown after a ride ends: it shows the cost breakdown (regular, voucher or
 * carrier-billing "Play" costs), lets the user add a tip, and runs whatever payment is still
 * pending. onNewData must run first, because most methods read mPzroData without a null check. A
 * payment either goes straight out as a PSP request, or first switches the order's payment method
 * with a PCP request whose listener then continues into PSP or into status polling. Status polling
 * (requestOrderStatus) runs the whole time except while a request or the BLIK screen is pending,
 * and each poll result goes to confWithPzroData, which finishes the order, retries or reports a
 * failure. The mode field decides whether the OK button opens rating (NORMAL) or starts a payment
 * (PAYMENT, RETRY_PAYMENT).
 */
package pl.valritia.ui.finished;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.connection.PcpRequest;
import pl.valritia.connection.PcpResponse;
import pl.valritia.connection.PspRequest;
import pl.valritia.connection.PspResponse;
import pl.valritia.data.ActiveOrderData;
import pl.valritia.data.DcbPaymentDetails;
import pl.valritia.data.MpqData;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PzroData;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.ChoosePaymentConfig;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.network.exceptions.NoOrderException;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AddressUtils;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.TaxiUtils;
import pl.valritia.utils.ToastUtils;
import pl.melraro.connection.rest.OnRequestResultListener;
import pl.melraro.connection.rest.OnUiRequestResultListener;
import pl.melraro.connection.rest.request.Request;
import pl.melraro.connection.rest.response.Response;

import timber.log.Timber;

public class OrderFinishedPresenter extends BasePresenter<OrderFinishedUi> {

    /**
     * Factor 0.01 used in two ways: it turns a tip percentage into a fraction in getCurrentTip
     * (cost 2500 at 10% gives 2500*0.01*10 = 250), and it scales integer amounts before they go to
     * processAndroidPayPayment (2500 becomes 25.0).
     */
    private static final float CURRENCY_GR = 0.01f;

    /**
     * Holds every subscription this presenter starts; onDestroy disposes it, and RxJava disposes
     * right away anything added after that.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Payment method in effect; set by getCurrentPaymentData, or by the future-order card switch
     * in onExternalPaymentFailure, and read by the PCP and PSP steps.
     */
    private PaymentData mPaymentData;

    /**
     * Latest order snapshot; confWithPzroData replaces it only while the order is not finished,
     * and comparisons against its old value happen before the swap.
     */
    private PzroData mPzroData;

    /**
     * NORMAL makes OK open rating; PAYMENT is set by the mobile and BLIK payment views,
     * RETRY_PAYMENT by the failure flow.
     */
    private FragmentMode mode = FragmentMode.NORMAL;

    /**
     * Cached PSP request: getPspRequest and getPspBlikRequest return it while non-null, and the
     * PSP listener clears it once a result arrives.
     */
    private PspRequest mPspRequest;

    /**
     * Cached PCP request, reused by getPcpRequest until the PCP listener clears it after a result.
     */
    private PcpRequest mPcpRequest;

    /**
     * True when blikInfo holds a typed BLIK auth code, false when it is an alias key; it also
     * keeps the progress bar up after a PCP result.
     */
    private boolean isBlikCode;

    /**
     * While true, onResume does not restart polling, so the poll does not run behind the BLIK
     * screen.
     */
    private boolean isBlikCodeScreenOpen;

    /**
     * BLIK value waiting for a PCP change to finish; handlePCPSuccess sends it with PSP and clears
     * it.
     */
    private String blikInfo;

    /**
     * Set in handleMobilePaymentIfNeeded, cleared on failure; finishedOrderAndPayment keeps the
     * user on this screen when it is true.
     */
    private boolean isAutomaticPay;

    /**
     * Tip as a whole percent of the cost; 0 means no tip.
     */
    private int currentTipPercent;

    /**
     * Set once a payment has failed; after that a cash finish goes to rating instead of staying on
     * this screen.
     */
    private boolean isRetryPayment;

    private IPromoCodesInteractor promoCodesIntercator;
    private IPaymentInteractor paymentInteractor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private IOrderInteractor orderInteractor;

    /**
     * The one live status poll; stopCheckingPayment disposes it before a new poll or a payment
     * request starts.
     */
    private Disposable paymentCheckingDisposeable;

    /**
     * Built lazily once and reused for every PSP request.
     */
    private OnUiRequestResultListener mOnPspUiRequestResultListener;

    /**
     * Set by onChangePaymentClicked so the next failure flow shows the change-payment texts and
     * list in place of the failure dialog; cleared after use.
     */
    private boolean mIsBlikChangePayment = false;

    /**
     * Set from MPQ data; when true, a BLIK code goes through a PCP change before PSP.
     */
    private boolean mIsAliasesExist = false;

    private MpqData mMpqData;

    /**
     * Limits the failed-payment dialog to one showing; onOkClicked resets it after payment data
     * loads.
     */
    private boolean paymentFailedShowed;

    /**
     * Makes the switch to a future order's card in onExternalPaymentFailure happen once.
     */
    private boolean paymentRefreshed;

    /**
     * Keeps repeated poll results that report failure from starting the failure flow again;
     * sending PSP, a success, or a poll with no result clears it.
     */
    private boolean mPaymentErrorDialogShown;

    /**
     * Takes every interactor from the component once, so later calls reuse the same instances.
     */
    public OrderFinishedPresenter(OrderFinishedUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        promoCodesIntercator = component.promoCodes();
        paymentInteractor = component.paymentInteractor();
        loginInteractor = component.loginIntercator();
        firebaseAnalyticsInteractor = component.firebaseAntalytics();
        orderInteractor = component.order();
    }

    private enum FragmentMode {
        NORMAL, PAYMENT, RETRY_PAYMENT
    }

    /**
     * Does nothing before onNewData; the start point comes from the raw start coordinates and the
     * target from the stored target address.
     */
    public void onMapInitialized() {
        if (mPzroData != null) {
            UserLocation targetAddress = mPzroData.getTargetAddress();
            UserLocation location = new UserLocation.Builder(mPzroData.getsLatitude(), mPzroData.getsLongitude()).build();
            ui().fillMapWithData(location, targetAddress);
        }
    }

    /**
     * The order matters: the progress bar hides the content first, then the form is filled, and
     * handleMobilePaymentIfNeeded may dismiss the progress bar again or start Android Pay. The
     * promo-code check result is ignored, and its error handler keeps a failure from reaching
     * RxJava's global handler.
     */
    public void onNewData(PzroData pzroData) {
        mPzroData = pzroData;
        showProgressBar();
        fillFormWithData();
        ui().initAdapter(paymentInteractor.getPlayConnectedNumber());
        handleMobilePaymentIfNeeded();
        ui().initHelpString();
        compositeDisposable.add(promoCodesIntercator.checkPromoCodeValid()
                .subscribe(() -> {
                }, throwable -> {
                }));

    }

    /**
     * Setting the flag first keeps onResume from polling while the BLIK screen is up; the route
     * gets no MPQ data.
     */
    public void onPayByCodeClicked() {
        isBlikCodeScreenOpen = true;

        getRouter().onBlickCodeRequested(null);
    }

    /**
     * Needs mPzroData non-null. Although the guard tests getCost, the amount comes from
     * getCurrentCost, and the cast truncates: 1999 at 5% gives 99.95, which becomes 99.
     */
    private int getCurrentTip() {
        if (currentTipPercent != 0 && mPzroData.getCost() != null) {
            return (int) (getCurrentCost() * CURRENCY_GR * currentTipPercent);
        }
        return 0;
    }

    /**
     * Falls back to 0 when there is no order data or no cost-with-charity value.
     */
    private int getCurrentCost() {
        int currentCost = 0;
        if (mPzroData != null && mPzroData.getCostWithCharity() != null) {
            currentCost = mPzroData.getCostWithCharity();
        }

        return currentCost;
    }

    /**
     * The analytics flags are read up front because both branches report them.
     */
    public void onOkClicked() {
        boolean isGuaranteedPriceAvailable = mPzroData != null && mPzroData.isGuaranteedPriceAvailable();
        boolean isPremium = mPzroData != null && mPzroData.isPremium();
        switch (mode) {
            case PAYMENT:
            case RETRY_PAYMENT:
                ui().showButtonProgress();
                // false is passed here, while the failure flow passes true when it loads the
                // payment list.
                compositeDisposable.add(paymentInteractor.getPaymentDataOrDefault(ui().getPaymentContext(), false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (newPaymentData) -> {
                                    // In RETRY_PAYMENT this reads the user's choice from the UI;
                                    // otherwise it looks up the order's own payment id.
                                    mPaymentData = getCurrentPaymentData(newPaymentData);
                                    AnalyticsUtils.setFinishOrderPayment(firebaseAnalyticsInteractor, mPaymentData.getType(),
                                            isGuaranteedPriceAvailable, isPremium);
                                    paymentFailedShowed = false;
                                    ui().hideButtonProgress();

                                    // The info dialog appears only in RETRY_PAYMENT and only for
                                    // methods other than Android Pay and BLIK.
                                    if (mPaymentData != null && mode != FragmentMode.PAYMENT &&
                                            !PaymentData.PaymentMode.ANDROID_PAY.equals(mPaymentData.getType()) &&
                                            !PaymentData.PaymentMode.BLIK.equals(mPaymentData.getType())) {
                                        ui().showInfoDialog();
                                    }
                                    processPayment();
                                },
                                throwable -> {
                                    ToastUtils.showToast(R.string.frag_rate_payment_start_failure);
                                    ui().hideButtonProgress();
                                    Timber.e(throwable);
                                }
                        ));
                break;
            default:
                AnalyticsUtils.setFinishOrderNext(firebaseAnalyticsInteractor, isGuaranteedPriceAvailable, isPremium);
                getRouter().onOrderRateRequested(mPzroData, null);
                return;
        }
    }

    /**
     * If the chosen method already matches the active order's payment id, payment starts directly,
     * except for BLIK during a retry, which goes through PCP first. Any other method is switched
     * with PCP, and handlePCPSuccess then continues the payment.
     */
    private void processPayment() {
        ActiveOrderData activeOrderData = ValritiaApplication.getActiveOrderData();
        if (mPaymentData != null && activeOrderData != null && mPaymentData.getId().equals(activeOrderData.getPaymentId())) {
            Timber.d("Sending payment %s", mPaymentData);
            if (PaymentData.PaymentMode.BLIK.equals(mPaymentData.getType()) && FragmentMode.RETRY_PAYMENT.equals(mode)) {
                showProgressBar();
                Timber.d("Changing payment to %s", mPaymentData);
                sendChangePaymentType(getPcpUiRequestResultListener());
            } else startPaymentAccordingToType(mPaymentData);
        } else {
            showProgressBar();
            Timber.d("Changing payment to %s", mPaymentData);
            sendChangePaymentType(getPcpUiRequestResultListener());
        }
    }

    /**
     * The flag must be set before the failure flow runs, because that flow reads it to pick the
     * change-payment texts.
     */
    public void onChangePaymentClicked() {
        mIsBlikChangePayment = true;

        onExternalPaymentFailure();
    }

    /**
     * The order time falls back to the current time when it is missing, and a target address that
     * builds to empty text shows a placeholder.
     */
    private void fillFormWithData() {
        if (mPzroData != null) {
            if (mPzroData.isGuaranteedPriceAvailable()) {
                ui().setInfo(R.string.frag_rate_cg);
            }

            Date orderDate = new Date();
            if (mPzroData.getOrderTime() != null)
                orderDate = new Date(mPzroData.getOrderTime());
            ui().setDate(DateUtils.formatTimeForRideDetails(orderDate));
            setCosts();

            ui().setAddressFrom(AddressUtils.getStartAddress(mPzroData));

            String address = AddressUtils.getAddress(mPzroData.gettStreet(), mPzroData.gettBuildingNumber(),
                    mPzroData.gettCity());
            if (!TextUtils.isEmpty(address)) {
                ui().setAddressTo(address);
            } else {
                ui().setEmptyTargetAddress();
            }
        }
    }

    /**
     * Three cases: a voucher ride, an EXT_CENTILI (Play) payment with tip, BLIK and voucher rows
     * hidden, or the regular cost breakdown.
     */
    private void setCosts() {
        if (!isVoucher()) {
            if (PaymentType.EXT_CENTILI.equals(mPzroData.getPayment())) {
                setVoucherVisibility(View.GONE);
                ui().setBlikVisilibityGone();
                ui().setTipVisibility(View.GONE);
                setPlayCosts();
            } else {
                setNoVoucherCosts();
            }
        } else {
            setVoucherCosts();

        }
    }

    /**
     * DcbPaymentDetails splits the order cost into ride price, transaction fee and final price.
     * Charity and the regular info and charge rows are hidden for this layout.
     */
    private void setPlayCosts() {
        DcbPaymentDetails dcbDetails = new DcbPaymentDetails.Builder(paymentInteractor, "Play")
                .price(mPzroData.getCost())
                .build();

        ui().setCostBase(R.string.frag_rate_base, dcbDetails.getRidePrice());
        ui().setCostOther(R.string.frag_rate_transactional_fee, dcbDetails.getFeePrice());
        ui().setPlaySummaryAdditionalInfo(R.string.fragment_play_summary_additional_info, paymentInteractor.getPlayConnectedNumber());
        ui().setCostRate(R.string.order_rate_price, dcbDetails.getFinalPrice());

        ui().setTvCharityVisibility(View.GONE);
        ui().setOrderRateCostPlayIconVisibility(View.VISIBLE);
        ui().setOrderRateCostPlayNameVisibility(View.VISIBLE);
        ui().setFragPlaySummaryAdditionalInfoVisibility(View.VISIBLE);

        hideRegularTextForPlay();
        setPromoCodeForPlay();
    }

    /**
     * The discount row appears only for a positive discount.
     */
    private void setPromoCodeForPlay() {
        if (mPzroData.getDiscount() != null && mPzroData.getDiscount() > 0) {
            ui().setTvCostDiscountVisibility(View.VISIBLE);
            ui().setCostDiscount(R.string.frag_rate_discount, TaxiUtils.getCost(mPzroData.getDiscount()));
        } else {
            ui().setTvCostDiscountVisibility(View.GONE);
        }
    }

    private void hideRegularTextForPlay() {
        ui().setOrderRateCostInfoVisibility(View.GONE);
        ui().setCostChargeVisibility(View.GONE);
    }

    /**
     * Needs a non-null cost and voucher data. chargeCost is what the voucher leaves to pay: cost
     * 3000 with a voucher of 2000 shows 1000 plus the 2000 voucher line, while cost 1500 with a
     * 2000 voucher gives -500, which shows the voucher-ride text and hides both info lines.
     */
    private void setVoucherCosts() {
        setPriceVisibility(View.GONE);
        int cost = mPzroData.getCost();
        int amount = mPzroData.getVoucherData().getAmount();
        int chargeCost = cost - amount;
        ui().rideRateVoucherChargeVisibility(View.VISIBLE);
        if (chargeCost <= 0) {
            ui().setVoucherCharge(R.string.order_rate_voucher_ride);
            ui().rideRateInfoOneVisibility(View.GONE);
            ui().rideRateInfoTwoVisibility(View.GONE);
        } else {
            ui().setVoucherCharge(TaxiUtils.getCost(chargeCost));
            ui().rideRateInfoOneVisibility(View.VISIBLE);
            ui().rideRateInfoTwoVisibility(View.VISIBLE);
            ui().setRideRateInfoTwo(TaxiUtils.getCost(amount));
        }
    }

    /**
     * VISIBLE brings back only the rows that have content, through the showIfNotEmpty calls; any
     * other value hides every price row.
     */
    private void setPriceVisibility(int visibility) {
        ui().setOrderRateCostVisibility(visibility);
        if (visibility == View.VISIBLE) {
            showPromoIfPossible();

            ui().showIfNotEmptyCostCharge();
            ui().showIfNotEmptyCostOther();
            ui().showIfNotEmptyCostDiscount();
            ui().showIfNotEmptyCharity();
        } else {
            ui().setInfoVisibility(visibility);
            ui().setCostChargeVisibility(visibility);
            ui().setCostOtherVisibility(visibility);
            ui().setCostDiscountVisibility(visibility);
            ui().setCharityVisibility(visibility);

        }

        ui().setOrderRateCostVisibility(visibility);
        ui().setOrderRateCostInfoVisibility(visibility);
        // The base row is left alone for EXT_CENTILI because setPlayCosts fills and shows it.
        if (!PaymentType.EXT_CENTILI.equals(mPzroData.getPayment())) {
            ui().setCostBaseVisibility(visibility);
        }
    }

    /**
     * The info line appears for promo orders and for orders with a guaranteed price.
     */
    private void showPromoIfPossible() {
        if (mPzroData.isPromo() || mPzroData.isGuaranteedPriceAvailable()) {
            ui().setInfoVisibility(View.VISIBLE);
        } else {
            ui().setInfoVisibility(View.GONE);
        }
    }

    /**
     * The total shows cost with charity and the base shows the real cost, with null treated as 0;
     * tip, charity, charge and discount each get a row only when their value is positive.
     */
    private void setNoVoucherCosts() {
        setVoucherVisibility(View.GONE);
        setPriceVisibility(View.VISIBLE);
        ui().setRateCosts(TaxiUtils.getCost(mPzroData.getCostWithCharity() != null ? mPzroData.getCostWithCharity() : 0));
        ui().setCostBase(TaxiUtils.getCost(mPzroData.getRealCost() != null ? mPzroData.getRealCost() : 0));
        if (mPzroData.getTip() != null && mPzroData.getTip() > 0) {
            ui().setCostOtherVisibility(View.VISIBLE);
            ui().setCostOther(TaxiUtils.getCost(mPzroData.getTip()));
        } else {
            ui().setCostOtherVisibility(View.GONE);
        }
        if (mPzroData.getCharityAmount() != null && mPzroData.getCharityAmount() > 0) {
            ui().setCharityVisibility(View.VISIBLE);
            ui().setCharity(TaxiUtils.getCost(mPzroData.getCharityAmount()));
        } else {
            ui().setCharityVisibility(View.GONE);
        }
        if (mPzroData.getCharge() != null && mPzroData.getCharge() > 0) {
            ui().setCostChargeVisibility(View.VISIBLE);

            ui().setCostCharge(TaxiUtils.getCost(mPzroData.getCharge()));
        } else {
            ui().setCostChargeVisibility(View.GONE);
        }
        if (mPzroData.getDiscount() != null && mPzroData.getDiscount() > 0) {
            ui().setCostDiscountVisibility(View.VISIBLE);

            ui().setCostDiscount(TaxiUtils.getCost(mPzroData.getDiscount()));
        } else {
            ui().setCostDiscountVisibility(View.GONE);
        }
        showPromoIfPossible();
    }

    /**
     * VISIBLE recomputes the voucher rows through setVoucherCosts, which also hides the price
     * rows; other values only set the three voucher rows.
     */
    private void setVoucherVisibility(int visibility) {
        if (visibility == View.VISIBLE) setVoucherCosts();
        else {
            ui().rideRateInfoOneVisibility(visibility);
            ui().rideRateVoucherChargeVisibility(visibility);
            ui().rideRateInfoTwoVisibility(visibility);
        }
    }

    private void handleMobilePaymentIfNeeded() {
        // Because && binds tighter than ||, a TeldaTor card payment is always automatic. The
        // user's automatic-pay setting counts only when the payment is not BLIK.
        isAutomaticPay = mPzroData.isTeldaTorCardPayment() ||
                ValritiaApplication.getUserManager().getUser().isAutomaticPay() && !mPzroData.isBlikPayment();
        // Business users and cash rides get no tip row. For mobile payments, the extPaymentSuccess
        // value picks the branch: null means payment is still to happen, true finishes the order,
        // and false starts the failure flow.
        if (ValritiaApplication.getUserManager().getUserType() == UserManager.UserType.BUSINESS) {
            ui().setTipVisibility(View.GONE);
        } else {
            PaymentType payment = mPzroData.getPayment();
            if (mPzroData.isCachPayment()) {
                ui().setTipVisibility(View.GONE);
            } else if (PaymentsUtils.isMobilePayment(payment)) {
                // For a manual payment with no result yet, the price and pay button are shown and
                // the view is set up for BLIK or another mobile method, which switches the mode to
                // PAYMENT.
                if (!isAutomaticPay) {
                    if (mPzroData.getExtPaymentSuccess() == null) {
                        showPrice();
                        dismissProgressBar();

                        if (mPzroData.isBlikPayment()) {
                            prepareBlikPaymentView();
                        } else {
                            prepareMobilePaymentView();
                        }

                    } else if (mPzroData.getExtPaymentSuccess()) {
                        finishedOrderAndPayment(mPzroData);
                    } else if (!mPzroData.getExtPaymentSuccess()) {
                        ui().hideInfoDialog();

                        onExternalPaymentFailure();
                    }
                } else {
                    // For an automatic payment the tip and BLIK controls are hidden, since the
                    // charge happens without user input. Here only Android Pay starts on its own,
                    // and a true result takes no action in this method.
                    ui().setTipVisibility(View.GONE);
                    ui().setBlikVisilibityGone();

                    if (mPzroData.getExtPaymentSuccess() == null) {
                        showProgressBar();
                        if (PaymentType.ANDROID_PAY.equals(payment)) {
                            // Both amounts go out scaled by 0.01, so a tip of 250 and a cost of
                            // 2500 become 2.5 and 25.0.
                            ui().processAndroidPayPayment(CURRENCY_GR * getCurrentTip(),
                                    CURRENCY_GR * getCurrentCost(), paymentInteractor);
                        }
                    } else if (!mPzroData.getExtPaymentSuccess()) {
                        ui().hideInfoDialog();

                        onExternalPaymentFailure();
                    }
                }
            }
        }
    }

    /**
     * Brings back the main container that showProgressBar hid, then either the price rows or the
     * voucher rows.
     */
    private void showPrice() {
        ui().setFragOrderRateMainContainerVisibility(View.VISIBLE);
        if (!isVoucher())
            setPriceVisibility(View.VISIBLE);
        else
            setVoucherVisibility(View.VISIBLE);

    }

    /**
     * The decision reads mPzroData. Play, automatic and first-time, non-enforced cash payments
     * stay on this screen with progress cleared and the price shown; everything else goes to
     * rating with a success message.
     */
    private void finishedOrderAndPayment(PzroData pzroData) {

        boolean isGuaranteedPriceAvailable = mPzroData != null && mPzroData.isGuaranteedPriceAvailable();
        boolean isPremium = mPzroData != null && mPzroData.isPremium();
        AnalyticsUtils.setFinishOrderPaymentOk(firebaseAnalyticsInteractor, isGuaranteedPriceAvailable, isPremium);

        if (mPzroData.isPlayPayment() || isAutomaticPay || (mPzroData.isCachPayment() && !isRetryPayment && !mPzroData.isEnforcedCash())) {

            ui().hideButtonProgress();

            ui().dismissPaymentInfoDialog();
            ui().hideInfoDialog();
            ui().setProgressBarInPaymentsVisibility(View.GONE);

            ui().setBlikCodeConfirmationInfoVisibility(View.INVISIBLE);
            ui().setButtonVisibility(View.VISIBLE);

            showPrice();

        } else getRouter().onOrderRateRequested(mPzroData, R.string.frag_rate_payment_success);

    }

    /**
     * PAYMENT mode makes the next OK press start the payment.
     */
    private void prepareMobilePaymentView() {
        mode = FragmentMode.PAYMENT;
        ui().setMobileView();
        ui().setBlikVisilibityGone();
        setVoucherVisibility(View.GONE);
        ui().setButtonLable(R.string.frag_rate_pay);
    }

    /**
     * Same mode switch as the mobile view, but the button is set up for BLIK and the pay-by-code
     * and change-payment links are shown.
     */
    public void prepareBlikPaymentView() {
        mode = FragmentMode.PAYMENT;
        ui().setMobileView();

        ui().setPayByCodeTextViewVisibility(View.VISIBLE);
        ui().setBlikLogoInSendBtnVisibility(View.VISIBLE);
        ui().setChangePaymentTextViewVisibility(View.VISIBLE);

        ui().setButtonLable(R.string.blik_pay);
        ui().setBtnBackgroundColor(R.color.black);
        ui().setBtnTextColor(R.color.white);
    }

    /**
     * Resetting the flag lets a later failure reported by polling start the failure flow again.
     */
    public void onAndroidPaymentResumeTracking() {
        mPaymentErrorDialogShown = false;
        resumeOrderStatusTracking();
    }

    /**
     * Hides the content and controls behind the payment spinner; the BLIK confirmation text also
     * shows when a BLIK code is being processed.
     */
    public void showProgressBar() {

        Timber.d("showProgressBar(), show");

        ui().setFragOrderRateMainContainerVisibility(View.INVISIBLE);
        ui().setButtonVisibility(View.INVISIBLE);
        ui().setTvCallVisibility(View.GONE);
        ui().setPayByCodeTextViewVisibility(View.GONE);
        ui().setChangePaymentTextViewVisibility(View.GONE);

        ui().setProgressBarInPaymentsVisibility(View.VISIBLE);

        if (!isVoucher())
            setPriceVisibility(View.INVISIBLE);
        else
            setVoucherVisibility(View.INVISIBLE);

        if (isBlikCode) {
            ui().setBlikCodeConfirmationInfoVisibility(View.VISIBLE);
        }
    }

    /**
     * Brings back only the button and hides the spinners; the main container stays hidden until
     * showPrice or another call shows it.
     */
    private void dismissProgressBar() {
        ui().setButtonVisibility(View.VISIBLE);
        ui().setProgressBarInPaymentsVisibility(View.GONE);
        ui().setBlikCodeConfirmationInfoVisibility(View.INVISIBLE);
    }

    /**
     * Stops polling and resets BLIK and automatic state before reloading the payment list (the
     * true argument). A future order paid by card switches once, through PCP, to that card. In
     * every other case the screen enters RETRY_PAYMENT with the retry panel, showing either
     * change-payment texts with the method list or the failure dialog.
     */
    public void onExternalPaymentFailure() {
        stopCheckingPayment();

        isBlikCode = false;
        isAutomaticPay = false;
        isRetryPayment = true;

        ui().setBlikVisilibityGone();
        ui().setTvCallVisibility(View.VISIBLE);

        // Wrapping showProgressBar in a Completable puts the spinner up when the subscription
        // starts, before the payment list loads.
        compositeDisposable.add(Completable.fromAction(this::showProgressBar)
                .andThen(paymentInteractor.getPaymentDataOrDefault(ui().getPaymentContext(), true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newPaymentData -> {
                            PaymentData futurePayment = paymentInteractor.getPaymentDataById(newPaymentData, mPzroData.getPaymentAppId());
                            if (!paymentRefreshed && mPzroData.isFromFutureOrder() && PaymentData.PaymentMode.CARD.equals(futurePayment.getType())) {
                                paymentRefreshed = true;
                                mPaymentData = futurePayment;
                                sendChangePaymentType(getPcpUiRequestResultListener());
                            } else {
                                ui().hideInfoDialog();

                                ui().setFragOrderRateMainContainerVisibility(View.GONE);
                                ui().setFragRateRetryPaymentVisibility(View.VISIBLE);
                                mode = FragmentMode.RETRY_PAYMENT;

                                ui().setBlikVisilibityGone();

                                ui().setButtonEnabled(true);

                                if (mIsBlikChangePayment) {
                                    ui().setFragRateBackHeader(R.string.blik_change_payment_header);
                                    ui().setFragRateRetryPaymentTitle(R.string.blik_change_payment_title);
                                    ui().setButtonLable(R.string.blik_change_payment_btn);

                                    updatePaymentMethods(newPaymentData);
                                    mIsBlikChangePayment = false;
                                } else {
                                    ui().setFragRateBackHeader(R.string.frag_rate_payment_failure);
                                    ui().setFragRateRetryPaymentTitle(R.string.frag_rate_payment_retry_desc);
                                    ui().setButtonLable(R.string.frag_rate_payment_retry);

                                    showFailedPaymentDialog(newPaymentData);
                                }
                                ui().focusOnFragRateBackHeader();
                            }
                        },
                        throwable -> {
                            Timber.e(throwable);
                            dismissProgressBar();
                            ToastUtils.showToast(R.string.frag_rate_payment_start_failure);
                        }));
    }

    /**
     * Shown once per OK press; the retry panel stays hidden until onPaymentDialogDismissed shows
     * it again.
     */
    private void showFailedPaymentDialog(List<PaymentData> newPaymentData) {
        if (!paymentFailedShowed) {
            paymentFailedShowed = true;
            ui().setFragRateRetryPaymentVisibility(View.GONE);

            dismissProgressBar();
            ui().showPaymentInfoDialog(R.string.external_payment_error, newPaymentData);
        }
    }

    public void onPaymentDialogDismissed(List<PaymentData> list) {
        ui().setFragRateRetryPaymentVisibility(View.VISIBLE);
        ui().setBlikCodeConfirmationInfoVisibility(View.INVISIBLE);
        updatePaymentMethods(list);
    }

    /**
     * The list is filtered by a ChoosePaymentConfig built with dcbAvailable(false) before it is
     * shown, and then the button and call link come back in place of the spinner.
     */
    private void updatePaymentMethods(List<PaymentData> list) {
        showProgressBar();
        ui().setBlikCodeConfirmationInfoVisibility(View.INVISIBLE);
        ChoosePaymentConfig config = new ChoosePaymentConfig.Builder().
                dcbAvailable(false)
                .build();

        List<PaymentData> filteredPayment = config.filterAvailablePayments(list);
        ui().setPaymentData(filteredPayment);

        ui().setProgressBarInPaymentsVisibility(View.GONE);
        ui().setButtonVisibility(View.VISIBLE);
        ui().setTvCallVisibility(View.VISIBLE);
    }

    /**
     * A new listener is made for each call. The spinner stays up when BLIK aliases exist or a BLIK
     * code is pending, because another request follows. A null response only clears the cached
     * request, and that clearing lets the next PCP be rebuilt from fresh payment data.
     */
    protected OnUiRequestResultListener getPcpUiRequestResultListener() {
        return (request, response) -> {
            Timber.d("onRequestResultReady() response Pcp ");
            if (!mIsAliasesExist && !isBlikCode)
                dismissProgressBar();

            if (response != null) {
                PcpResponse pcpResponse = (PcpResponse) response;
                if (pcpResponse.hasException()) {
                    handlePCPErrors(pcpResponse);
                } else {
                    handlePCPSuccess();
                }
            }

            mPcpRequest = null;
        };
    }

    /**
     * Recording the new payment id on the active order makes processPayment's id check match on
     * the next attempt. Mobile methods go on to pay, with a pending BLIK value if there is one;
     * other methods are left to status polling.
     */
    private void handlePCPSuccess() {
        ValritiaApplication.getActiveOrderData().setPaymentType(mPaymentData.getType());
        ValritiaApplication.getActiveOrderData().setPaymentId(mPaymentData.getId());
        if (mPaymentData.isMobilePayment()) {
            if (blikInfo != null) {
                Timber.e("blikInfo present");

                sendPspWithBlik(blikInfo, isBlikCode);
                blikInfo = null;
            } else {
                startPaymentAccordingToType(mPaymentData);
            }
        } else {
            showProgressBar();
            requestOrderStatus();
        }
    }

    /**
     * The parameter hides the field of the same name; Android Pay gets scaled amounts, and all
     * other types go through PSP.
     */
    private void startPaymentAccordingToType(PaymentData mPaymentData) {
        if (PaymentData.PaymentMode.ANDROID_PAY.equals(mPaymentData.getType())) {
            ui().processAndroidPayPayment(CURRENCY_GR * getCurrentTip(),
                    CURRENCY_GR * getCurrentCost(), paymentInteractor);
        } else {
            processPSP();
        }
    }

    /**
     * Clearing the flag lets a failure reported for this attempt show again.
     */
    private void sendPspWithBlik(String blikInfo, boolean isBlikCode) {
        mPaymentErrorDialogShown = false;
        ValritiaApplication.getConnectionHandler().addRequest(getPspBlikRequest(blikInfo, isBlikCode), getOnPspUiRequestResultListener());
    }

    private void sendPsp() {
        mPaymentErrorDialogShown = false;
        ValritiaApplication.getConnectionHandler().addRequest(getPspRequest(), getOnPspUiRequestResultListener());
    }

    /**
     * The tip is read when the request is built, so a cached request keeps the tip from its first
     * build.
     */
    private PspRequest getPspRequest() {
        if (mPspRequest != null) {
            return mPspRequest;
        }

        PspRequest.PspParams pspParams = new PspRequest.PspParams();
        pspParams.setTip(getCurrentTip());

        Timber.d("sending payment %s", pspParams);

        mPspRequest = new PspRequest(pspParams);
        return mPspRequest;
    }

    @Override
    public void onResume() {
        super.onResume();

        // While the BLIK code screen is open, polling stays off. onBlikResult and onBlikCancelled
        // clear the flag.
        if (!isBlikCodeScreenOpen)
            resumeOrderStatusTracking();
    }

    /**
     * Only the first build reads blikInfo; while a request is cached it is returned unchanged. A
     * code fills the auth-code field and leaves the alias key null, and an alias does the reverse.
     */
    private PspRequest getPspBlikRequest(String blikInfo, boolean isBlikCode) {
        if (mPspRequest != null) {
            return mPspRequest;
        }

        PspRequest.PspParams pspParams = new PspRequest.PspParams();
        pspParams.setTip(getCurrentTip());
        pspParams.setAndroidPayNonce(null);

        if (isBlikCode) {
            pspParams.setBlikAuthCode(blikInfo);
            pspParams.setBlikAmKey(null);
        } else {
            pspParams.setBlikAuthCode(null);
            pspParams.setBlikAmKey(blikInfo);
        }

        Timber.d("sending payment %s", pspParams);

        mPspRequest = new PspRequest(pspParams);
        return mPspRequest;
    }

    /**
     * Polling stops before PSP goes out; the PSP listener starts it again when the result arrives.
     */
    private void processPSP() {
        stopCheckingPayment();
        showProgressBar();
        sendPsp();
    }

    /**
     * A typed response leads to a cash dialog or to success, and any other type only dismisses the
     * progress bar; an untyped response shows its exception as a toast.
     */
    private void handlePCPErrors(PcpResponse pcpResponse) {
        if (pcpResponse.getPcpResponseType() != null) {
            dismissProgressBar();

            switch (pcpResponse.getPcpResponseType()) {
                case CASH:
                    onCashEnforcedWithInfo(R.string.external_payment_method_cash_enforced, true);
                    break;
                case CASH_ONLY:
                    onCashEnforcedWithInfo(R.string.external_payment_method_not_supported, true);
                    break;
                case PAYMENT_SUCCESS:
                    onExternalPaymentSuccess(mPzroData);
                    break;
            }
        } else {
            ToastUtils.showToastFromException(pcpResponse.getException());
        }
    }


    /**
     * canFinishOrder true stops polling and lets the dialog finish the order; the timeout case
     * passes false, so polling continues.
     */
    private void onCashEnforcedWithInfo(int string, final boolean canFinishOrder) {
        if (canFinishOrder)
            stopCheckingPayment();

        dismissProgressBar();

        ui().showPaymentInfoDialog(string, null, canFinishOrder);
    }

    /**
     * Skipped when the active order flags the transaction-accepted dialog;
     * checkIfFinishedAndHandleIfSo finishes the order in that case.
     */
    private void onExternalPaymentSuccess(PzroData newData) {
        if (!ValritiaApplication.getActiveOrderData().isShowTransactionAcceptedDialog()) {
            finishedOrderAndPayment(newData);
        }
    }

    /**
     * Loads the payment list and sends PCP when a request can be built; otherwise it restores the
     * controls and shows an update error. Errors from loading are only logged.
     */
    private void sendChangePaymentType(OnRequestResultListener onRequestResultListener) {
        compositeDisposable.add(paymentInteractor.getPaymentData(ui().getPaymentContext(), false)
                .subscribe((newPaymentData) -> {

                    PcpRequest request = getPcpRequest(newPaymentData);
                    if (mPaymentData != null && request != null) {
                        ValritiaApplication.getConnectionHandler().addRequest(request,
                                onRequestResultListener);
                    } else {
                        ui().setProgressBarInPaymentsVisibility(View.GONE);
                        ui().setBlikCodeConfirmationInfoVisibility(View.INVISIBLE);
                        ui().setButtonVisibility(View.VISIBLE);
                        ui().setTvCallVisibility(View.VISIBLE);
                        ui().hideInfoDialog();
                        ui().showToast(R.string.frag_rate_payment_update_error);
                    }
                }, Timber::e));
    }

    /**
     * Returns null when no current payment data can be resolved; otherwise it sends type, token,
     * id, and an automatic charge only for TeldaTor card payments.
     */
    protected PcpRequest getPcpRequest(List<PaymentData> newPaymentData) {
        if (mPcpRequest != null) {
            return mPcpRequest;
        }

        mPaymentData = getCurrentPaymentData(newPaymentData);
        if (mPaymentData != null) {
            final PcpRequest.PcpParams params = new PcpRequest.PcpParams();
            params.setPaymentType(PaymentsUtils.getValritiaPaymentType(mPaymentData.getType()));
            params.setPaymentToken(mPaymentData.getNonce());
            params.setPaymentAppId(mPaymentData.getId());

            params.setAutomaticCharge(mPaymentData.isTeldaTorCardPayment());

            mPcpRequest = new PcpRequest(params);
        }
        return mPcpRequest;
    }

    /**
     * In RETRY_PAYMENT the UI selection is used, and DRIVER_CARD is rewritten to CASH on that same
     * object; otherwise the order's stored payment id picks the entry from the list.
     */
    private PaymentData getCurrentPaymentData(List<PaymentData> newPaymentData) {
        if (mode.equals(FragmentMode.RETRY_PAYMENT)) {
            mPaymentData = ui().getCurrentPaymentData();

            if (mPaymentData != null && PaymentData.PaymentMode.DRIVER_CARD.equals(mPaymentData.getType())) {
                mPaymentData.setType(PaymentData.PaymentMode.CASH);
            }

        } else {
            ActiveOrderData activeOrderData = ValritiaApplication.getActiveOrderData();
            mPaymentData = paymentInteractor.getPaymentDataById(newPaymentData, activeOrderData.getPaymentId());
        }
        return mPaymentData;
    }

    /**
     * Every PSP result restarts polling, because processPSP stopped it. Only an untyped response
     * with an error message opens a dialog; other outcomes arrive through polling.
     */
    private OnUiRequestResultListener getOnPspUiRequestResultListener() {
        if (mOnPspUiRequestResultListener == null) {
            mOnPspUiRequestResultListener = new OnUiRequestResultListener() {
                @Override
                public void onRequestResultReady(Request request, Response response) {
                    resumeOrderStatusTracking();

                    if (response != null) {
                        final PspResponse pspResponse = (PspResponse) response;
                        handlePspResponse(pspResponse);
                    } else {
                        dismissProgressBar();
                    }
                    mPspRequest = null;
                }

                private void handlePspResponse(PspResponse pspResponse) {
                    if (pspResponse.getPspResponseType() == null && pspResponse.getErrorMessage() != null) {
                        dismissProgressBar();
                        ui().showPaymentInfoDialog(pspResponse.getErrorMessage(), null, false);
                    }
                }
            };
        }

        return mOnPspUiRequestResultListener;
    }

    /**
     * Called when the payment info dialog closes with permission to finish; the spinner covers the
     * screen while finishing.
     */
    public void onFinishOrderOnDosmiss() {
        showProgressBar();
        finishedOrderAndPayment(mPzroData);
    }

    /**
     * Does nothing when the order has no cost. With a cost of 2500 at 10%, the tip is 250 and the
     * total shown is 2750.
     */
    public void onTipClicked(int tipInPercentage) {
        if (mPzroData.getCost() != null) {
            currentTipPercent = tipInPercentage;

            int currentCost = getCurrentCost();

            double finalCost = getCurrentTip();

            int costSum = (int) (currentCost + finalCost);
            ui().setCostRate(R.string.order_rate_price, TaxiUtils.getCost(costSum));
            ui().setCostOther(R.string.frag_rate_additional, TaxiUtils.getCost((int) finalCost));
            ui().setCostOtherVisibility(View.VISIBLE);
        }

    }

    /**
     * Resetting the percent to 0 makes getCurrentTip return 0 for any later PSP request.
     */
    public void onTipUnselected() {
        currentTipPercent = 0;
        ui().setCostRate(R.string.order_rate_price, TaxiUtils.getCost(getCurrentCost()));
        ui().setCostOther("");
        ui().setCostOtherVisibility(View.GONE);
    }

    /**
     * Handles each poll result. A finished order is handled and its data is not stored. Otherwise
     * a success, a failure (once, until the flag resets), or a timeout is handled, and the timeout
     * dialog appears only when the flag changes to true compared with the previous mPzroData,
     * which is why the assignment comes last.
     */
    protected void confWithPzroData(PzroData newData) {
        Timber.d("pzro = %s", newData);
        if (newData != null) {
            if (!checkIfFinishedAndHandleIfSo(newData)) {
                if (newData.getExtPaymentSuccess() != null) {
                    if (newData.getExtPaymentSuccess()) {
                        mPaymentErrorDialogShown = false;
                        onExternalPaymentSuccess(newData);
                    } else if (!mPaymentErrorDialogShown) {
                        mPaymentErrorDialogShown = true;
                        onExternalPaymentFailure();
                    }
                } else {
                    mPaymentErrorDialogShown = false;
                    if (newData.getExtPaymentTimeout() != null
                            && newData.getExtPaymentTimeout() && !Boolean.TRUE.equals(mPzroData.getExtPaymentTimeout())) {
                        onCashEnforcedWithInfo(R.string.external_payment_timeout, false);
                    }
                }
                mPzroData = newData;
            }
        }

    }

    /**
     * Returns true when the order is finished. For non-business mobile payments, enforced cash
     * shows the cash dialog; if not, the order finishes either through onExternalPaymentSuccess
     * or, when the accepted-dialog flag blocks that, through the direct call. All other orders
     * finish at once.
     */
    private boolean checkIfFinishedAndHandleIfSo(PzroData newData) {
        if (newData.isFinished()) {
            if (!ValritiaApplication.getUserManager().isBusinesUser() && PaymentsUtils.isMobilePayment(newData.getPayment())) {
                if (newData.getEnforcedCash() != null && newData.getEnforcedCash()) {
                    onCashEnforcedWithInfo(R.string.external_payment_method_cash_enforced, true);
                } else {
                    onExternalPaymentSuccess(newData);
                    if (ValritiaApplication.getActiveOrderData().isShowTransactionAcceptedDialog()) {
                        finishedOrderAndPayment(newData);
                    }
                }
            } else {
                finishedOrderAndPayment(newData);
            }
            return true;
        }
        return false;
    }

    public void resumeOrderStatusTracking() {
        requestOrderStatus();
    }

    /**
     * With aliases and a typed code, the payment is first switched through PCP and blikInfo waits
     * for handlePCPSuccess; otherwise PSP goes out now and the value is dropped. Clearing the
     * screen flag lets onResume poll again.
     */
    public void onBlikResult(String blikInfo, boolean isBlikCode) {
        this.blikInfo = blikInfo;
        this.isBlikCode = isBlikCode;

        if (mIsAliasesExist && isBlikCode) {
            showProgressBar();

            Timber.d("Changing payment to %s", mPaymentData);
            sendChangePaymentType(getPcpUiRequestResultListener());
        } else {
            showProgressBar();

            sendPspWithBlik(blikInfo, isBlikCode);

            this.blikInfo = null;
        }

        isBlikCodeScreenOpen = false;
    }

    /**
     * The BLIK screen was left without a result, so onResume polls the order status again.
     */
    public void onBlikCancelled() {
        isBlikCodeScreenOpen = false;
    }

    /**
     * The previous poll is stopped so only one subscription delivers results. MPQ data stops
     * polling and opens the BLIK screen, with the flag set so onResume does not restart the poll.
     * A non-null alias list, even an empty one, counts as aliases existing. Every error shows a
     * toast, and NoOrderException also goes to the map.
     */
    private void requestOrderStatus() {
        stopCheckingPayment();

        Disposable paymentStatusDisposable = paymentCheckingDisposeable = orderInteractor.getOrderStatusResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderStatusResult -> {
                            if (orderStatusResult.getPzroData() != null) {
                                confWithPzroData(orderStatusResult.getPzroData());
                            } else if (orderStatusResult.getMpqData() != null) {
                                mMpqData = orderStatusResult.getMpqData();
                                mIsAliasesExist = mMpqData.getBlikAliases() != null;
                                isBlikCodeScreenOpen = true;

                                stopCheckingPayment();

                                getRouter().onBlickCodeRequested(mMpqData);

                            }
                        },
                        throwable -> {
                            if (throwable instanceof NoOrderException) {
                                getRouter().onMapRequested();
                            }

                            ui().showToastFromException(throwable);
                        });

        compositeDisposable.add(paymentStatusDisposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, any subscription added to the disposable is disposed at once, so late
        // callbacks cannot start new work.
        compositeDisposable.dispose();
    }

    /**
     * Disposes only the poll; its entry stays in compositeDisposable until onDestroy.
     */
    private void stopCheckingPayment() {
        if (paymentCheckingDisposeable != null && !paymentCheckingDisposeable.isDisposed()) {
            paymentCheckingDisposeable.dispose();
        }
    }
}
