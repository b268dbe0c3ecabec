/*
 * Turns navigation requests from the current screen into Android intents. Each method builds an
 * Intent for a target screen or an outside app and puts its arguments under string extra keys. It
 * then either starts the intent plainly, starts it for a result under a RequestCodes value, or, on
 * the finishing side, sets a result code with extras and finishes. Every call acts on the one
 * Activity given to the constructor, so a screen launched for a result and its caller stay linked
 * only by the request code, the result code and matching extra keys. Task-clearing launchers
 * replace the whole back stack.
 */
package pl.valritia.ui.router;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.Calendar;

import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.data.CaptchaAction;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.EmailVerifyData;
import pl.valritia.data.FutureOrderData;
import pl.valritia.data.FutureOrderDetailsShowData;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.LoginSuccessDetails;
import pl.valritia.data.MapData;
import pl.valritia.data.MoreOptionsDTO;
import pl.valritia.data.MpqData;
import pl.valritia.data.MyLocation;
import pl.valritia.data.OnboardingData;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentProcessingData;
import pl.valritia.data.PhoneVerifyData;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.PrefixData;
import pl.valritia.data.PromoCodeDto;
import pl.valritia.data.PzroData;
import pl.valritia.data.RegisterData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.SelectPickupPointData;
import pl.valritia.data.StartData;
import pl.valritia.data.TariffsResultData;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.address_add_edit.AddressSearchActivity;
import pl.valritia.ui.screen.address_add_edit.step1.AddressAddEditStep1Activity;
import pl.valritia.ui.screen.address_saved.AddressSavedActivity;
import pl.valritia.ui.screen.address_select.AddressSelectActivity;
import pl.valritia.ui.screen.address_select_from_map.AddressSelectFromMapActivity;
import pl.valritia.ui.screen.blik.BlikPaymentActivity;
import pl.valritia.ui.screen.change_password.ChangePasswordActivity;
import pl.valritia.ui.screen.change_user_data.ChangeUserDataActivity;
import pl.valritia.ui.screen.change_username.ChangeUserNameActivity;
import pl.valritia.ui.screen.changemail.ChangeEmailActivity;
import pl.valritia.ui.screen.chat.ChatActivity;
import pl.valritia.ui.screen.choose_project.ChooseProjectActivity;
import pl.valritia.ui.screen.choose_project.ChooseProjectDestination;
import pl.valritia.ui.screen.choose_project.ProjectModel;
import pl.valritia.ui.screen.data_enter.EnterEmailActivity;
import pl.valritia.ui.screen.driving.DrivingActivity;
import pl.valritia.ui.screen.future_order.FutureOrderActivity;
import pl.valritia.ui.screen.historical_order.details.HistoricalOrderDetailsActivity;
import pl.valritia.ui.screen.historical_order.list.HistoricalOrdersListActivity;
import pl.valritia.ui.screen.license.base.LicenseActivity;
import pl.valritia.ui.screen.license.content.LicenseContentActivity;
import pl.valritia.ui.screen.license.faq.FaqActivity;
import pl.valritia.ui.screen.login.LoginActivity;
import pl.valritia.ui.screen.map.main.MainMapActivity;
import pl.valritia.ui.screen.map.pickup.MapPickupPointActivity;
import pl.valritia.ui.screen.marketing.MarketingAgreementActivity;
import pl.valritia.ui.screen.more_options.MoreOptionsActivity;
import pl.valritia.ui.screen.order_rate.OrderRateActivity;
import pl.valritia.ui.screen.ordering.OrderingActivity;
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
import pl.valritia.ui.screen.phone_prefix.PhonePrefixActivity;
import pl.valritia.ui.screen.play.error.PlayErrorActivity;
import pl.valritia.ui.screen.play.payment.PlayPaymentActivity;
import pl.valritia.ui.screen.project.ProjectActivity;
import pl.valritia.ui.screen.promo_code.add.AddPromoCodeActivity;
import pl.valritia.ui.screen.promo_code.details.PromoCodeDetailsActivity;
import pl.valritia.ui.screen.promo_code.main.MainPromoCodeActivity;
import pl.valritia.ui.screen.register.RegisterActivity;
import pl.valritia.ui.screen.register_marketing.RegisterMarketingActivity;
import pl.valritia.ui.screen.reset_password.step1.ResetPasswordStep1Activity;
import pl.valritia.ui.screen.reset_password.step1_profile.ResetPasswordProfileStep1Activity;
import pl.valritia.ui.screen.reset_password.step2.ResetPasswordStep2Activity;
import pl.valritia.ui.screen.reset_password.step2_profile.ResetPasswordProfileStep2Activity;
import pl.valritia.ui.screen.splashscreen.SplashscreenActivity;
import pl.valritia.ui.screen.start.StartActivity;
import pl.valritia.ui.screen.summary.SummaryActivity;
import pl.valritia.ui.screen.tariffs.TariffsActivity;
import pl.valritia.ui.screen.verify.email.EmailVerifyActivity;
import pl.valritia.ui.screen.verify.phone.PhoneVerifyActivity;
import pl.valritia.ui.screen.voucher.VoucherActivity;
import pl.valritia.ui.screen.webcontent.WebContentActivity;
import pl.valritia.utils.Constants;

import timber.log.Timber;

/**
 * The class keeps no state beyond the activity, so each method can be called on its own and
 * repeatedly; nothing links a launch to its later answer except the request code and the key names
 * used on both sides.
 */
public class BaseRouter {

    /**
     * The single screen every method acts on: it starts the next screen, receives results under
     * the request codes used here, and is the one given a result or finished. It is held for the
     * router's lifetime, so a router belongs to one activity instance, and subclasses can use it
     * directly.
     */
    protected Activity activity;

    /**
     * The activity is stored without a null check; with null, every later call fails with a
     * NullPointerException.
     */
    public BaseRouter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Started with no flags, so the caller stays beneath the login screen on the back stack; the
     * parameters use arg_login_parameters, the same key as the session-missing path below.
     */
    public void onLoginRequested(LoginParameters parameters) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("arg_login_parameters", parameters);
        activity.startActivity(intent);
    }

    public void onShowSessionMissingRequested(@StringRes int messageRes) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // With SINGLE_TOP, if the login screen is already on top it receives the new parameters
        // through onNewIntent instead of a second copy being stacked on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        LoginParameters parameters = new LoginParameters.Builder(LoginActivity.LoginType.NONE)
                .sessionMissing(messageRes)
                .build();
        intent.putExtra("arg_login_parameters", parameters);
        activity.startActivity(intent);
        // The current screen is finished only when it is not the login screen itself; otherwise
        // the instance that was just handed the session-missing parameters through SINGLE_TOP
        // would close.
        if (!(activity instanceof LoginActivity)) {
            activity.finish();
        }
    }

    public void restart() {
        // NEW_TASK with CLEAR_TASK empties the existing task, so the splash screen becomes its
        // only screen.
        Intent intent = new Intent(activity, SplashscreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // The same no-motion animation is used for enter and exit, so the restart does not visibly
        // slide.
        activity.overridePendingTransition(R.anim.slide_no_anim, R.anim.slide_no_anim);
        // finishAffinity closes this activity and the ones below it that share its affinity, on
        // top of the clearing done by the flags.
        activity.finishAffinity();
    }

    public void onStartRequested(StartData startData) {
        Intent intent = new Intent(activity, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A null startData is left out, so StartActivity sees no arg_startdata extra at all; the
        // intent then matches the one the no-argument overload below builds.
        if (startData != null) {
            intent.putExtra("arg_startdata", startData);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_no_anim, R.anim.slide_no_anim);
        activity.finish();
    }

    public void onStartRequested() {
        Intent intent = new Intent(activity, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_no_anim, R.anim.slide_no_anim);
        activity.finish();
    }

    /**
     * Same launch as onStartRequested() but animated: the new screen gets no enter animation while
     * this one slides out to the right.
     */
    public void onStartRequestedWithTransition() {
        Intent intent = new Intent(activity, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, R.anim.slide_right_out);
        activity.finish();
    }

    public void onMapRequested() {
        Intent intent = new Intent(activity, MainMapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Passing 0 for both animations turns the transition off.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    /**
     * Does nothing when called from the map screen itself, so the map is not recreated on top of a
     * cleared task.
     */
    public void onMapRequestedIfNeeded() {
        if (!(activity instanceof MainMapActivity)) {
            Intent intent = new Intent(activity, MainMapActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
            activity.finish();
        }
    }

    /**
     * The driving screen becomes the only screen in the task, and the current one is finished as
     * well; back from it no longer reaches earlier screens.
     */
    public void onDuringOrderRequested(PzroData pzroData) {
        Intent intent = new Intent(activity, DrivingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("arg_pzro", pzroData);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same launch as onMapRequested() plus arg_map_data, but overridePendingTransition is not
     * called, so the default system transition plays.
     */
    public void onMapRequested(MapData mapData) {
        Intent intent = new Intent(activity, MainMapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("arg_map_data", mapData);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Two reset-password flows exist: this overload, given a user type, starts the step-1 screen
     * plainly, while the no-argument overload starts the profile variant and waits for a result.
     */
    public void onResetPasswordStep1Requested(UserManager.UserType usertype) {
        Intent intent = new Intent(activity, ResetPasswordStep1Activity.class);
        intent.putExtra("arg_usertype", usertype);
        activity.startActivity(intent);
    }

    public void onResetPasswordStep1Requested() {
        Intent intent = new Intent(activity, ResetPasswordProfileStep1Activity.class);
        // REQUEST_PASS_CHANGE is shared with onChangePassword and onResetPasswordStep2Requested(). A
        // caller that starts more than one of these cannot tell them apart by code alone.
        activity.startActivityForResult(intent, RequestCodes.REQUEST_PASS_CHANGE);
    }

    /**
     * Replaces the current screen with the ordering screen; no result can come back because the
     * starter is finished.
     */
    public void onOrderingRequestedWithCurrentClose(OrderDetailsDTO orderDetails) {
        Intent intent = new Intent(activity, OrderingActivity.class);
        intent.putExtra("order_details", orderDetails);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Keeps the caller alive and expects an answer under REQUEST_ORDERING; both ordering launchers
     * send the DTO under order_details.
     */
    public void onOrderingRequested(OrderDetailsDTO orderDetails) {
        Intent intent = new Intent(activity, OrderingActivity.class);
        intent.putExtra("order_details", orderDetails);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ORDERING);
    }

    public void onMarketingAgreement() {
        Intent intent = new Intent(activity, MarketingAgreementActivity.class);
        activity.startActivity(intent);
    }

    public void onChangePassword() {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_PASS_CHANGE);
    }

    /**
     * The user type and the email are sent under arg_usertype and arg_reset_email; step 2 is
     * started plainly, so nothing returns to step 1.
     */
    public void onResetPasswordStep2Requested(UserManager.UserType usertype, String email) {
        Intent intent = new Intent(activity, ResetPasswordStep2Activity.class);
        intent.putExtra("arg_usertype", usertype);
        intent.putExtra("arg_reset_email", email);
        activity.startActivity(intent);
    }

    public void onResetPasswordStep2Requested() {
        Intent intent = new Intent(activity, ResetPasswordProfileStep2Activity.class);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_PASS_CHANGE);
    }

    /**
     * arg_register is always true here and the current screen is finished, so the marketing step
     * replaces the previous screen in the registration flow.
     */
    public void onRegisterMarketingAgreement(RegisterData registerData) {
        Intent intent = new Intent(activity, RegisterMarketingActivity.class);
        intent.putExtra("arg_register", true);
        intent.putExtra("arg_register_data", registerData);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Unlike onRegisterMarketingAgreement, the caller is kept and no arg_register flag is sent.
     */
    public void onRegisterRequested(RegisterData registerData) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("arg_register_data", registerData);
        activity.startActivity(intent);
    }

    public void onCharityDetails(String code) {
        Intent intent = new Intent(activity, CharityDetailsActivity.class);
        intent.putExtra("arg_charity", code);
        activity.startActivity(intent);
    }

    public void onPromoCodeRequested() {
        Intent intent = new Intent(activity, MainPromoCodeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Clears the task around the processing screen but, unlike the other task-clearing launchers
     * here, does not call finish(); the flags alone drop the earlier screens.
     */
    public void onProcessPaymentRequested(PaymentProcessingData data) {
        Intent intent = new Intent(activity, ProcessingPaymentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("arg_payment_data", data);
        activity.startActivity(intent);
    }

    /**
     * The payment data goes out under arg_payment_data, and closeWithBlikResult sends the updated
     * copy back under that same key.
     */
    public void onBlikCodeRequested(PaymentProcessingData data) {
        Intent intent = new Intent(activity, BlikActivity.class);
        intent.putExtra("arg_payment_data", data);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_BLIK_INFO);
    }

    /**
     * An ISO country code String goes out under arg_prefix_data; closeWithPrefixResult answers
     * under the same key with a PrefixData object, so each side reads a different type.
     */
    public void onPrefixRequested(String countryIsoCode) {
        Intent intent = new Intent(activity, PhonePrefixActivity.class);
        intent.putExtra("arg_prefix_data", countryIsoCode);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_PREFIX_SELECT);
    }

    /**
     * Returns the updated payment data to the screen that started BlikActivity under request code
     * REQUEST_BLIK_INFO.
     */
    public void closeWithBlikResult(PaymentProcessingData data) {
        Intent intent = new Intent();
        intent.putExtra("arg_payment_data", data);
        // setResult has to come before finish() for the result to reach the caller; the same order
        // is kept in every close method below.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void closeWithPrefixResult(PrefixData phonePrefix) {
        Intent intent = new Intent();
        intent.putExtra("arg_prefix_data", phonePrefix);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Answers under REQUEST_CODE_PROMO_ADD, apart from REQUEST_CODE_PROMO used by the details
     * screen, so the promo list can tell an added code from a details visit.
     */
    public void onAddPromoCodeRequested() {
        Intent intent = new Intent(activity, AddPromoCodeActivity.class);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CODE_PROMO_ADD);
    }

    /**
     * Any link Uri.parse accepts is dispatched to whatever app handles it; when none is installed,
     * a short common_error toast is shown instead of a crash.
     */
    public void openLinkInBrowser(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.common_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The link is built from resources by ExternalLinks and opened through the same
     * toast-on-failure path.
     */
    public void goToRegisterBusiness() {
        openLinkInBrowser(ExternalLinks.getRegisterLink(activity.getResources()));
    }

    public void onPlayPaymentRequested(OrderDetailsDTO orderDetailsDTO) {
        Intent intent = new Intent(activity, PlayPaymentActivity.class);
        intent.putExtra("dto_data", orderDetailsDTO);
        activity.setResult(Activity.RESULT_OK, intent);
        // The answer comes back under REQUEST_RESERVE; the order travels under dto_data, the same
        // key the play error screen receives it under.
        activity.startActivityForResult(intent, RequestCodes.REQUEST_RESERVE);
    }

    public void onPromoCodeDetailsRequested(PromoCodeDto selectedPromoCode) {
        Intent intent = new Intent(activity, PromoCodeDetailsActivity.class);
        intent.putExtra("dto_promo_code", selectedPromoCode);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CODE_PROMO);
    }

    public void onPromoCodeMainRefreshRequested() {
        Intent intent = new Intent();
        // Custom result code RESULT_CODE_REFRESH signals "refresh" to the promo code list. The custom
        // ResultCodes must stay distinct from RESULT_OK (-1), RESULT_CANCELED (0) and each other.
        activity.setResult(ResultCodes.RESULT_CODE_REFRESH, intent);
        activity.finish();
    }

    /**
     * The current screen is finished, so back from the error screen does not return to it; the
     * error text rides under dto_data_error next to the order.
     */
    public void onPlayPaymentErrorRequested(OrderDetailsDTO orderDetailsDTO, String errorString) {
        Intent intent = new Intent(activity, PlayErrorActivity.class);
        intent.putExtra("dto_data", orderDetailsDTO);
        intent.putExtra("dto_data_error", errorString);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Takes ready-made PhoneVerifyData and starts plainly, so no verification result comes back,
     * unlike the overloads below.
     */
    public void onVerifyPhoneRequested(PhoneVerifyData data) {
        Intent intent = new Intent(activity, PhoneVerifyActivity.class);
        intent.putExtra("arg_phone_verify", data);
        activity.startActivity(intent);
    }

    /**
     * For the voucher path the code is sent at once, captcha action LOGIN is set and the deeplink
     * is carried through; the answer returns under REQUEST_VOUCHER.
     */
    public void onVerifyPhoneRequestedForVoucher(String phoneNumber, DeeplinkData deeplinkData) {
        Intent intent = new Intent(activity, PhoneVerifyActivity.class);
        PhoneVerifyData data = new PhoneVerifyData.Builder()
                .phone(phoneNumber)
                .voucher(true)
                .sendCode(true)
                .captchaAction(CaptchaAction.LOGIN)
                .deeplinkData(deeplinkData)
                .build();
        intent.putExtra("arg_phone_verify", data);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_VOUCHER);
    }

    /**
     * Minimal form: phone and sendCode only, with no captcha action or login details; the answer
     * returns under REQUEST_CODE_VERIFICATION.
     */
    public void onVerifyPhoneRequested(String phoneNumber) {
        Intent intent = new Intent(activity, PhoneVerifyActivity.class);
        PhoneVerifyData data = new PhoneVerifyData.Builder()
                .phone(phoneNumber)
                .sendCode(true)
                .build();
        intent.putExtra("arg_phone_verify", data);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CODE_VERIFICATION);
    }

    /**
     * loginSuccessDetails must be non-null because its phone number is read here. Request code
     * REQUEST_CODE_VERIFICATION is shared with the phone-number overload.
     */
    public void onVerifyPhoneRequested(LoginSuccessDetails loginSuccessDetails) {
        Intent intent = new Intent(activity, PhoneVerifyActivity.class);
        PhoneVerifyData data = new PhoneVerifyData.Builder()
                .loginSuccessDetails(loginSuccessDetails)
                .phone(loginSuccessDetails.getPhoneNumber())
                .sendCode(true)
                .build();
        intent.putExtra("arg_phone_verify", data);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CODE_VERIFICATION);
    }

    /**
     * No sendCode here, unlike the other phone-verify launchers. Returns under request code
     * REQUEST_CODE_VERIFICATION_CHANGE.
     */
    public void onVerifyPhoneAfterChangedRequested(String phoneNumber) {
        Intent intent = new Intent(activity, PhoneVerifyActivity.class);
        PhoneVerifyData data = new PhoneVerifyData.Builder()
                .phone(phoneNumber)
                .build();
        intent.putExtra("arg_phone_verify", data);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CODE_VERIFICATION_CHANGE);
    }

    /**
     * The chosen address comes back under REQUEST_DEST_LOCATION; arg_address_data also carries
     * SelectAddressData to the map in onRepeatOrderRequested and to this screen in the
     * future-order launchers.
     */
    public void onSelectDestAddressRequested(SelectAddressData addressData) {
        Intent intent = new Intent(activity, AddressSelectActivity.class);
        intent.putExtra("arg_address_data", addressData);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_DEST_LOCATION);
    }

    /**
     * Repeating an order goes straight to the map as the root of a fresh task, with the addresses
     * under arg_address_data, and finishes this screen.
     */
    public void onRepeatOrderRequested(SelectAddressData addressData) {
        Intent intent = new Intent(activity, MainMapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("arg_address_data", addressData);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * A null value is left out, so the caller gets RESULT_OK with no arg_login_success extra and
     * must check for its absence.
     */
    public void closeVerifyPhoneWithResult(@Nullable LoginSuccessDetails loginSuccessDetails) {
        Intent intent = new Intent();
        if (loginSuccessDetails != null) {
            intent.putExtra("arg_login_success", loginSuccessDetails);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * The chosen tariff returns under RESULT_OK with its data under arg_result.
     */
    public void closeTariffsWithResult(TariffsResultData data) {
        Intent intent = new Intent();
        intent.putExtra("arg_result", data);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Result code RESULT_FO_EDIT_CANCEL reports that a future-order edit was cancelled, as opposed to a tariff
     * pick under RESULT_OK.
     */
    public void closeTariffsAfterFoEditCancellation() {
        Intent intent = new Intent();
        activity.setResult(ResultCodes.RESULT_FO_EDIT_CANCEL, intent);
        activity.finish();
    }

    /**
     * The chosen project name returns under arg_selected_project, the key onProjectRequested uses
     * to send the current choice in.
     */
    public void closeProjectWithResult(String projectName) {
        Intent intent = new Intent();
        intent.putExtra("arg_selected_project", projectName);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * The deeplink goes under arg_deeplink, the key the transaction launcher also uses.
     */
    public void onVoucherRequested(DeeplinkData deeplinkData) {
        Intent intent = new Intent(activity, VoucherActivity.class);
        intent.putExtra("arg_deeplink", deeplinkData);
        activity.startActivity(intent);
    }

    public void onAddPaymentTypeRequested() {
        Intent intent = new Intent(activity, AddPaymentTypeActivity.class);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_PAYMENT);
    }

    /**
     * fromRegister is stored under arg_register; the RegisterData overload sets the same key to
     * true and adds the registration data.
     */
    public void onAddCreditCardRequested(boolean fromRegister) {
        Intent intent = new Intent(activity, AddCardTeldaTorActivity.class);
        intent.putExtra("arg_register", fromRegister);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_CARD);
    }

    /**
     * Always flags the registration path. The boolean overload leaves that choice to the caller.
     * Both use request code REQUEST_ADD_CARD.
     */
    public void onAddCreditCardRequested(RegisterData registerData) {
        Intent intent = new Intent(activity, AddCardTeldaTorActivity.class);
        intent.putExtra("arg_register", true);
        intent.putExtra("arg_register_data", registerData);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_CARD);
    }

    public void onEditPaymentRequested() {
        Intent intent = new Intent(activity, PaymentEditActivity.class);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_EDIT_PAYMENT);
    }

    public void onCharityRequested() {
        Intent intent = new Intent(activity, CharityActivity.class);
        activity.startActivity(intent);
    }

    public void onEnterEmailRequested(OnboardingData onboardingData) {
        Intent intent = new Intent(activity, EnterEmailActivity.class);
        intent.putExtra("arg_onboarding", onboardingData);
        activity.startActivity(intent);
    }

    public void onPlayFirstStepRequested() {
        Intent intent = new Intent(activity, PlayFirstStepActivity.class);
        activity.startActivity(intent);
    }

    public void onPlaySecondStepRequested(String userPhone, String transactionId) {
        Intent intent = new Intent(activity, PlaySecondStepActivity.class);
        intent.putExtra("arg_phone", userPhone);
        intent.putExtra("arg_transaction_id", transactionId);

        activity.startActivity(intent);
    }

    public void onSelectPickupPointRequested(SelectPickupPointData data) {
        Intent intent = new Intent(activity, MapPickupPointActivity.class);
        intent.putExtra("arg_order_data", data);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_PICKUPOINT);
    }

    /**
     * The order time is a long extra, so the details screen must read it with getLongExtra; a
     * typed getter of another kind returns its default instead.
     */
    public void onHistoricalOrderDetailsRequested(long makeOrderTime) {
        Intent intent = new Intent(activity, HistoricalOrderDetailsActivity.class);
        intent.putExtra("arg_order_date", makeOrderTime);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_HIST_ORDER);
    }

    /**
     * No extras are sent: RESULT_OK under REQUEST_HIST_ORDER is the whole message.
     */
    public void closeHistoricalOrderDetailsWithResult() {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void onHistoricalOrdersRequested() {
        Intent intent = new Intent(activity, HistoricalOrdersListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Started plainly, so changes made in the future-order details are not reported back through a
     * request code.
     */
    public void onFutureOrdersDetailsRequested(FutureOrderDetailsShowData data) {
        Intent intent = new Intent(activity, FutureOrderActivity.class);
        intent.putExtra("arg_fo_details_data", data);
        activity.startActivity(intent);
    }

    /**
     * Starts address selection with only a start location and focus on TIME; the FutureOrderData
     * overload instead prefills from an existing future order. Neither waits for a result.
     */
    public void onPlanFutureOrderRequested(UserLocation startLocation) {
        Intent intent = new Intent(activity, AddressSelectActivity.class);
        SelectAddressData data = new SelectAddressData.Builder()
                .startLocation(startLocation)
                .focusOn(SelectAddressData.FocusType.TIME)
                .build();
        intent.putExtra("arg_address_data", data);
        activity.startActivity(intent);
    }

    public void onPlanFutureOrderRequested(FutureOrderData futureOrderData) {
        Intent intent = new Intent(activity, AddressSelectActivity.class);
        SelectAddressData data = new SelectAddressData.Builder()
                .futureOrderData(futureOrderData)
                .build();
        intent.putExtra("arg_address_data", data);
        activity.startActivity(intent);
    }

    /**
     * The step-1 screen gets a MyLocation under arg_my_address, while the search screen below gets
     * a UserLocation under the same key; both answer under REQUEST_ADD_EDIT_ADDRESS.
     */
    public void onAddEditAddressStep1Requested(MyLocation location, AddressType addressType) {
        Intent intent = new Intent(activity, AddressAddEditStep1Activity.class);
        intent.putExtra("arg_my_address", location);
        intent.putExtra("arg_address_type", addressType);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_EDIT_ADDRESS);
    }

    public void onAddEditAddressRequested(UserLocation location, AddressType addressType) {
        // Delegates with saveOnExit set to false.
        onAddEditAddressRequested(location, addressType, false);
    }

    /**
     * Request code REQUEST_ADD_EDIT_ADDRESS is shared with onAddEditAddressStep1Requested.
     */
    public void onAddEditAddressRequested(UserLocation location, AddressType addressType, boolean saveOnExit) {
        Intent intent = new Intent(activity, AddressSearchActivity.class);
        intent.putExtra("arg_my_address", location);
        intent.putExtra("arg_address_type", addressType);
        intent.putExtra("arg_save_on_exit", saveOnExit);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_EDIT_ADDRESS);
    }

    /**
     * Uses request code REQUEST_LOCATION_ALERT, while the two-argument overload uses REQUEST_LOCATION, so the caller can tell
     * which variant returned. A boxed Integer resolves to the Serializable putExtra overload, so a
     * null messageRes is stored as a null extra and must be treated as absent.
     */
    public void onSelectFromMapRequested(boolean fromLocation, @Nullable UserLocation defaultLocation, @Nullable Integer messageRes) {
        Intent intent = new Intent(activity, AddressSelectFromMapActivity.class);
        intent.putExtra("arg_source_address", fromLocation);
        intent.putExtra("arg_address_data", defaultLocation);
        intent.putExtra("arg_address_alert_res", messageRes);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_LOCATION_ALERT);
    }

    /**
     * No arg_address_alert_res extra is set, so the map screen finds it absent, just as for a null
     * messageRes in the other overload.
     */
    public void onSelectFromMapRequested(boolean fromLocation, @Nullable UserLocation defaultLocation) {
        Intent intent = new Intent(activity, AddressSelectFromMapActivity.class);
        intent.putExtra("arg_source_address", fromLocation);
        intent.putExtra("arg_address_data", defaultLocation);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_LOCATION);
    }

    /**
     * The summary screen replaces the whole stack the same way the driving screen does, with the
     * data again under arg_pzro.
     */
    public void onOrderFinishedRequested(PzroData pzroData) {
        Intent intent = new Intent(activity, SummaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("arg_pzro", pzroData);
        activity.startActivity(intent);
        activity.finish();
    }

    public void onChangeUserDataRequested() {
        Intent intent = new Intent(activity, ChangeUserDataActivity.class);
        activity.startActivity(intent);
    }

    public void onLicenseRequested() {
        Intent intent = new Intent(activity, LicenseActivity.class);
        activity.startActivity(intent);
    }

    public void onPaymentManagementRequested() {
        Intent intent = new Intent(activity, PaymentManagementActivity.class);
        activity.startActivity(intent);
    }

    public void onPaymentManagementRequestedForResult() {
        Intent intent = new Intent(activity, PaymentManagementActivity.class);
        // arg_result set to true marks that a caller is waiting; closePaymentManagementWithResult
        // answers under the same key but with a PaymentData object.
        intent.putExtra("arg_result", true);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CHANGE_PAYMENT);
    }


    public void onFaqRequested() {
        Intent intent = new Intent(activity, FaqActivity.class);
        activity.startActivity(intent);
    }

    public void onSavedLocationsRequested() {
        Intent intent = new Intent(activity, AddressSavedActivity.class);
        activity.startActivity(intent);
    }

    public void onBlickCodeRequested(MpqData mpqData) {
        Intent intent = new Intent(activity, BlikPaymentActivity.class);
        if (mpqData != null) {
            intent.putExtra("arg_mpq_data_object", mpqData);
        }
        // REQUEST_BLIK_INFO is shared with onBlikCodeRequested. The MPQ extra is set only when
        // non-null, so BlikPaymentActivity must handle it being absent.
        activity.startActivityForResult(intent, RequestCodes.REQUEST_BLIK_INFO);
    }

    /**
     * The info string and its type flag travel as separate extras, arg_blik_info and
     * arg_blik_info_type, so the receiver reads both.
     */
    public void closeBlikWithCode(String info, boolean isCode) {
        Intent intent = new Intent();
        intent.putExtra("arg_blik_info", info);
        intent.putExtra("arg_blik_info_type", isCode);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void onOrderRateRequested(PzroData pzroData, @StringRes Integer resId) {
        Intent intent = new Intent(activity, OrderRateActivity.class);
        // The boxed Integer goes in as a Serializable extra, so a null id is stored as a null
        // extra; the current screen is then replaced by the rate screen.
        intent.putExtra("arg_msg", resId);
        intent.putExtra("arg_pzro", pzroData);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The current project name goes in under arg_selected_project, and closeProjectWithResult
     * answers under REQUEST_PROJECT.
     */
    public void onProjectRequested(PzroData pzroData, String selectedProjectName) {
        Intent intent = new Intent(activity, ProjectActivity.class);
        intent.putExtra("arg_selected_project", selectedProjectName);
        intent.putExtra("arg_pzro", pzroData);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_PROJECT);
    }

    /**
     * The intent and its extras are built by ChooseProjectActivity itself. Results return under
     * request code REQUEST_CHOOSE_PROJECT.
     */
    public void onChooseProjectRequested(ChooseProjectDestination destination, ProjectModel previouslySelectedProject) {
        activity.startActivityForResult(
                ChooseProjectActivity.Companion.newIntent(activity, destination, previouslySelectedProject),
                RequestCodes.REQUEST_CHOOSE_PROJECT
        );
    }

    public void onWebContentRequested(int titleStringId, String url) {
        Intent intent = new Intent(activity, WebContentActivity.class);
        // The title is sent as a string resource id (an int), not as text.
        intent.putExtra("arg_title", titleStringId);
        intent.putExtra("arg_url", url);
        activity.startActivity(intent);
    }

    public void onLicenseContentRequested(int licenseId) {
        Intent intent = new Intent(activity, LicenseContentActivity.class);
        intent.putExtra("arg_license_arg_id", licenseId);
        activity.startActivity(intent);
    }

    public void onChangeUserNameRequested() {
        Intent intent = new Intent(activity, ChangeUserNameActivity.class);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_NAME);
    }

    public void openUrl(String receiptUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(receiptUrl));
        activity.startActivity(intent);
    }

    public void closeChangeUserNameWithResult() {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Add/edit and pick-from-map both return the location under arg_location with RESULT_OK;
     * closeAddressCancel uses the same key with its own code.
     */
    public void closeAddressAddEditResult(UserLocation userLocation) {
        Intent intent = new Intent();
        intent.putExtra("arg_location", userLocation);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void onSelectTariffsSelected(PlanRideData data) {
        Intent intent = new Intent(activity, TariffsActivity.class);
        intent.putExtra("arg_order_data", data);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_TARIFFS);
    }

    /**
     * EmailVerifyData goes under arg_email_data, while onChangeEmailSelected puts a plain String
     * under the same key, so each screen reads its own type.
     */
    public void onEmailVerifySelected(EmailVerifyData data) {
        Intent intent = new Intent(activity, EmailVerifyActivity.class);
        intent.putExtra("arg_email_data", data);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_EMAIL_VERIFY);
    }

    public void onChangeEmailSelected(String data) {
        Intent intent = new Intent(activity, ChangeEmailActivity.class);
        intent.putExtra("arg_email_data", data);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_EMAIL_CHANGE);
    }

    public void closeAddressFromMapResult(UserLocation userLocation) {
        Intent intent = new Intent();
        intent.putExtra("arg_location", userLocation);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * The cancel result still returns the location, under custom code RESULT_BACK_WITH_LOCATION instead of
     * RESULT_CANCELED.
     */
    public void closeAddressCancel(UserLocation userLocation) {
        Intent intent = new Intent();
        intent.putExtra("arg_location", userLocation);
        activity.setResult(ResultCodes.RESULT_BACK_WITH_LOCATION, intent);
        activity.finish();
    }

    public void closeEditPaymentWithResult() {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void closeChangeUserPhoneWithResult() {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Five close methods here send the same empty RESULT_OK intent; the caller can tell them apart
     * only by the request code it launched with.
     */
    public void closeWithOkResult() {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * The order returns under arg_order_data, the key the tariffs and pickup-point launchers use
     * for their input.
     */
    public void closeOrderDataWithOkResult(OrderDetailsDTO orderDetails) {
        Intent intent = new Intent();
        intent.putExtra("arg_order_data", orderDetails);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void closeSelectPickupPointWithOkResult(UserLocation pickupPoint) {
        Intent intent = new Intent();
        // Answers the map pickup screen started under REQUEST_PICKUPOINT, with the point under
        // arg_pickuppoint_data.
        intent.putExtra("arg_pickuppoint_data", pickupPoint);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Generic error result, code RESULT_ERROR.
     */
    public void closeWithErrorResult() {
        Intent intent = new Intent();
        activity.setResult(ResultCodes.RESULT_ERROR, intent);
        activity.finish();
    }

    /**
     * Result code RESULT_NO_TAXI reports that no taxi was found, separate from the generic error code
     * RESULT_ERROR.
     */
    public void closeOrderingWithNoTaxiResult() {
        Intent intent = new Intent();
        activity.setResult(ResultCodes.RESULT_NO_TAXI, intent);
        activity.finish();
    }

    public void closePaymentManagementWithResult(PaymentData paymentData) {
        Intent intent = new Intent();
        intent.putExtra("arg_result", paymentData);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Handles the broadcast from the SMS User Consent flow. Only a SUCCESS status carries a
     * consent intent; any other status, such as a timeout, is ignored here. The consent screen is
     * started for result with request code SMS_CONSENT_REQUEST, and the approved message text comes back in that
     * result.
     */
    public void startConsentIntent(Intent receiveSmsIntent) {
        // When the broadcast has no extras, getExtras returns null and nothing happens.
        Bundle extras = receiveSmsIntent.getExtras();
        if (extras != null) {
            // extras.get returns an Object, which is cast to the Status the SMS retriever
            // broadcast carries; any status other than SUCCESS falls through with no action.
            Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            if (smsRetrieverStatus != null && smsRetrieverStatus.getStatusCode() == CommonStatusCodes.SUCCESS) {
                // SMS received, show the user consent dialog
                Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                try {
                    // If no activity can show the consent dialog, the exception is only logged and
                    // the message is not read.
                    activity.startActivityForResult(consentIntent, RequestCodes.SMS_CONSENT_REQUEST);
                } catch (ActivityNotFoundException e) {
                    Timber.e(e);
                }
            }
        }
    }

    /**
     * Finishes without a result, so a caller waiting on a request code gets RESULT_CANCELED unless
     * setResult was called earlier.
     */
    public void close() {
        activity.finish();
    }

    /**
     * Opens the store listing for a fixed package id through the market scheme; when no store app
     * is installed, the failure is only logged.
     */
    public void launchMarket() {
        Uri uri = Uri.parse("market://details?id=com.geckolab.eotaxi.passenger");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    public void openApp(String packageName) {
        // Returns null when the package is not installed or has no launcher entry, and then
        // nothing is started.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            activity.startActivity(launchIntent);
        }
    }

    public void launchMarket(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    public void goToChatScreen(char who) {
        Intent intent = new Intent(activity, ChatActivity.class);
        // The char is stored with putExtra(String, char), so the chat screen must read it with
        // getCharExtra.
        intent.putExtra("letter", who);
        activity.startActivity(intent);
        // The chat slides in from the bottom while the caller stays still; closeChatScreen plays
        // the reverse.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_anim);
    }

    public void closeChatScreen() {
        activity.finish();
        // Called after finish() so the slide-out applies to this closing screen.
        activity.overridePendingTransition(R.anim.slide_no_anim, R.anim.slide_out_up);
    }

    public void goToTeldatorTransaction(APTransactionData apTransactionData, boolean isFromOnboarding, DeeplinkData deeplinkData) {
        Intent intent = new Intent(activity, TransactionActivity.class);
        intent.putExtra("buemedia_transaction", apTransactionData);
        // isFromOnboarding is stored under arg_register, the key the card and marketing launchers
        // use for the registration flag.
        intent.putExtra("arg_register", isFromOnboarding);
        intent.putExtra("arg_deeplink", deeplinkData);
        // REQUEST_ADD_PAYMENT is shared with onAddPaymentTypeRequested, so results from both screens
        // arrive under one code.
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_PAYMENT);
    }

    /**
     * The enter animation is passed through ActivityOptions, and the result returns under request
     * code MORE_OPTIONS_REQUEST.
     */
    public void onMoreOptionsRequested(OrderDetailsDTO optionsDTO) {
        Intent intent = new Intent(activity, MoreOptionsActivity.class);
        intent.putExtra("arg_more_options", optionsDTO);
        activity.startActivityForResult(intent, RequestCodes.MORE_OPTIONS_REQUEST, ActivityOptions.makeCustomAnimation(activity, R.anim.slide_left_in, R.anim.slide_no_anim).toBundle());
    }

    /**
     * Returns the options under custom code RESULT_BACK_WITH_MORE_OPTIONS, not RESULT_OK. The exit animation mirrors the
     * left slide-in used in onMoreOptionsRequested.
     */
    public void closeMoreOptions(MoreOptionsDTO moreOptionsDTO) {
        Intent result = new Intent();
        result.putExtra("arg_more_options", moreOptionsDTO);
        activity.setResult(ResultCodes.RESULT_BACK_WITH_MORE_OPTIONS, result);
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_no_anim, R.anim.slide_right_out);
    }

    /**
     * Same exit animation as closeMoreOptions, but no result is set.
     */
    public void closeWithLeftAnimation() {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_no_anim, R.anim.slide_right_out);
    }

    public void callExchange() {
        // Dials the number held in Constants.EXCHANGE_PHONE.
        call(Constants.EXCHANGE_PHONE);
    }

    public void call(String phone) {
        try {
            Uri call = Uri.parse("tel:" + phone);
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
            // the user still places the call. Every exception is caught and logged, not only
            // ActivityNotFoundException.
            Intent surf = new Intent(Intent.ACTION_DIAL, call);
            activity.startActivity(surf);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void addToCalendar(Calendar startCal) {
        String title = activity.getResources().getString(R.string.cal_event_title);
        // 1000 * 60 * 30 is 1,800,000 ms, or 30 minutes, computed as an int and added to the long
        // start; a start at 10:00 gives an end at 10:30.
        long endTime = startCal.getTimeInMillis() + 1000 * 60 * 30;

        Intent intent = new Intent(Intent.ACTION_INSERT);
        // With ACTION_INSERT this event type opens the calendar app's new-event editor prefilled
        // from the extras; the event is saved only when the user confirms.
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.Events.TITLE, title);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startCal.getTimeInMillis());
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        // The Calendar's own time zone id is sent, so the event uses the zone its start time was
        // built in.
        intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, startCal.getTimeZone().getID());
        intent.putExtra(CalendarContract.Events.ALL_DAY, false);
        activity.startActivity(intent);
    }

    public void openPricesLink(UserManager.UserType userType) {
        // The price list link depends on the user type and opens through goToUrl, which only logs
        // a failure.
        goToUrl(ExternalLinks.getPriceListLink(userType, activity.getResources()));
    }

    public void goToUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
