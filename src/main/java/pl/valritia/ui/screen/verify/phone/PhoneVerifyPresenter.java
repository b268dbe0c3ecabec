/*
 * Drives the phone-number check screen, where a four-digit code arrives by SMS or is typed in and
 * is sent to the server. onNewData stores the PhoneVerifyData and works out whether a new code may
 * be requested yet. getNewCode asks for a code, going through reCAPTCHA unless test mode is on.
 * verify and sendCode submit the code. Afterwards the flow either closes with a result (voucher or
 * login) or registers and logs in the new user. Every request is held in one CompositeDisposable,
 * which is disposed in onDestroy.
 */
package pl.valritia.ui.screen.verify.phone;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.data.CaptchaAction;
import pl.valritia.data.LoginDto;
import pl.valritia.data.PhoneVerifyData;
import pl.valritia.data.RegisterData;
import pl.valritia.data.StartData;
import pl.valritia.data.VerificationData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IConfigInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.network.exceptions.InvalidVerificationCodeException;
import pl.valritia.domain.network.exceptions.TokenErrorException;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.recaptcha.RecaptchaListener;
import pl.valritia.ui.screen.verify.BaseVerifyPresenter;
import pl.valritia.utils.AnalyticsUtils;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

public class PhoneVerifyPresenter extends BaseVerifyPresenter<PhoneVerifyUi> {

  /**
   * Four blanks, one per code slot; written to the hidden field after a new code is sent so the
   * slots show as empty.
   */
  private static final String EMPTY_CODE = "    ";
  /**
   * Matches the first run of four digits anywhere in a message, so it also matches inside a longer
   * number.
   */
  private static final Pattern SMS_CODE_PATTERN = Pattern.compile("(\\d{4})");

  private final IAnalyticsInteractor firebaseAnalyticsInteractor;
  private final IUserInteractor userInteractor;
  private final ILoginInteractor loginIntercator;

  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  private final IConfigInteractor configInteractor;
  private CaptchaAction captchaAction = CaptchaAction.OTHER;

  /**
   * Starts as an empty built object so that methods reading data before onNewData do not hit null.
   */
  private PhoneVerifyData data = new PhoneVerifyData.Builder().build();

  public PhoneVerifyPresenter(PhoneVerifyUi ui, Router router, AppComponent appComponent) {
    super(ui, router, appComponent);
    this.firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
    this.userInteractor = appComponent.userInteractor();
    this.loginIntercator = appComponent.loginIntercator();
    this.configInteractor = appComponent.configInteractor();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Starts SMS listening at creation; getNewCode re-arms it before every request.
    ui().initSmsRetrieveListening();
  }

  public void onNewData(PhoneVerifyData data) {
    if (data != null) {
      this.data = data;
      checkSendStatus(data);
      ui().setPhoneNumber(data.getPhone());
      // Only the register flow keeps the layout's default button label; other flows show the
      // common confirm label.
      if (!data.isRegister()) {
        ui().setButtonLabel(R.string.common_confirm);
      }
      // Read here so that later reCAPTCHA runs and code requests use the action named by the
      // caller.
      this.captchaAction = data.getCaptchaAction();
    }
  }

  public void getNewCode() {
    // In test mode the reCAPTCHA step is skipped and an empty token is sent. A reCAPTCHA run error
    // also falls back to an empty token, so the request is still made.
    if (configInteractor.isTestMode()) {
      getNewCode("");
    } else {
      ui().showProgress();
      ui().runReCaptcha(captchaAction.toString(), new RecaptchaListener() {
        @Override
        public void onRecaptchaToken(@NonNull String recaptchaToken) {
          getNewCode(recaptchaToken);
        }

        @Override
        public void onRecaptchaRunError(@NonNull Exception error) {
          getNewCode("");
        }
      });
    }
  }

  @Override
  public void onRecaptchaReady() {
    super.onRecaptchaReady();
    // A code is sent on its own only when the data asks for it and the cooldown set by
    // checkSendStatus allows it; otherwise the progress shown earlier is hidden.
    if (data != null && data.isSendCode() && canSendCode) {
      getNewCode();
    } else {
      ui().hideProgress();
    }
  }

  private void checkSendStatus(PhoneVerifyData data) {
    if (data != null) {
      int interval = configInteractor.getCodeSendInterval();
      // A null result means there is no recent send for this phone inside the interval, so retry
      // is offered at once.
      Long lastCodeSend = applicationInteractor.getLastCodeSent(data.getPhone(), interval);
      if (lastCodeSend != null) {
        canSendCode = false;
        // The code treats lastCodeSend as milliseconds against currentTimeMillis. With interval 60
        // and 45000 ms elapsed, the result is 60 - 45 = 15 seconds left, so the timer starts at
        // 15. A result of 0 or less offers retry instead.
        int time = (int) (interval - ((System.currentTimeMillis() - lastCodeSend) / 1000));
        if (time > 0) {
          startTimer(time);
        } else {
          showRetry();
        }
      } else {
        showRetry();
      }
    }
  }

  @Override
  public void onRecaptchaInitError(@NonNull Exception error) {
    super.onRecaptchaInitError(error);
    ui().hideProgress();
  }

  /**
   * Clears the stored verification time for this phone and re-arms SMS listening before the
   * request. On success the timer restarts from the full interval and the four slots are cleared.
   * A ServerMessageException shows an alert whose OK closes the screen; other errors hide
   * progress and show a toast.
   */
  public void getNewCode(String token) {
    ValritiaApplication.getUserManager().removePhoneNumberVerification(data.getPhone());
    ui().initSmsRetrieveListening();
    // This uses the same interactor call as sendCode, but it sends login, captcha and action and
    // no code, which makes it a request for a new code.
    compositeDisposable.add(userInteractor.sendVerifyPhoneNumberCode(new VerificationData.Builder()
      .phone(data.getPhone())
      .email(data.getLogin())
      .captcha(token)
      .captchaAction(captchaAction.toString())
      .build())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(() -> {
          ui().hideProgress();
          this.startTimer(configInteractor.getCodeSendInterval());
          setHiddenTextWithoutFiringListener(EMPTY_CODE);
          // Moves selection back to the first slot after the slots are blanked, then tells the
          // base that the code is now empty.
          setSelected(1);
          ui().clearData();
          ui().setErrorVisibility(View.GONE);
          onCodeChanged("");
      }, e -> {
              // Progress is not hidden on this branch; the alert's OK closes the whole screen.
              if (e instanceof ServerMessageException) {
                  ui().showError(e.getMessage(), new FullScreenAlert.DialogListener() {
                      @Override
                      public void onOkCLicked() {
                          getRouter().close();
                      }

                      @Override
                      public void onCancelCLicked() {

                      }
                  });
              } else {
                  ui().hideProgress();
                  ui().showToastFromException(e);
              }
          }));
  }

  private void sendCode(String code) {
    ui().showProgress();
    compositeDisposable.add(userInteractor.sendVerifyPhoneNumberCode(new VerificationData.Builder()
      .phone(data.getPhone())
      .code(code)
      .build())
      .observeOn(schedulerInteractor.ui())
      .doOnComplete(() -> AnalyticsUtils.setVerifyNumber(firebaseAnalyticsInteractor, data.isVoucher()))
      .subscribe(() -> {
        AnalyticsUtils.setVerifyNumberOk(firebaseAnalyticsInteractor, data.isVoucher());
        // Both branches mark the phone as verified before moving on. Voucher and login flows close
        // with the login details. The register flow keeps progress visible while
        // sendRegistrationForm runs.
        if (data.isVoucher()) {
          ValritiaApplication.getUserManager().addPhoneToVerified(data.getPhone());
          getRouter().closeVerifyPhoneWithResult(data.getLoginSuccessDetails());
        } else {
          ValritiaApplication.getUserManager().addPhoneToVerified(data.getPhone());
          if (data.isRegister()) {
            sendRegistrationForm();
          } else {
            ui().hideProgress();
            getRouter().closeVerifyPhoneWithResult(data.getLoginSuccessDetails());
          }
        }
      }, e -> {
        ui().hideProgress();
        AnalyticsUtils.setVerifyNumberError(firebaseAnalyticsInteractor, data.isVoucher());
        // A wrong code shows the inline pin error, so the user can retype; any other failure only
        // shows a toast.
        if (e instanceof InvalidVerificationCodeException) {
          ui().setErrorVisibility(View.VISIBLE);
          ui().setPinError();
        } else {
          ui().showToastFromException(e);
        }
      }));
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stores the current time in seconds under this phone each time the screen pauses; getNewCode
    // removes the entry before it asks for a new code.
    ValritiaApplication.getUserManager().addPhoneNumberVerificationNow(data.getPhone(), System.currentTimeMillis() / 1000);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Focus goes to the hidden input and slot 1 is selected, so typing restarts from the first
    // digit after each resume.
    ui().setFocusOnHidden();
    setSelected(1);
    ui().showSoftKeyboard();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
    }
  }

  public void verify(String code) {
    if (data.isRegister()) {
      AnalyticsUtils.setPhoneVerify(firebaseAnalyticsInteractor, data.getAuthType());
    }
    // Only the registration flow sends the phone-verify analytics event, and it is logged even
    // when validation then fails.
    if (validateData(code)) {
      ui().hideKeyboard();
      sendCode(code);
    } else {
      ui().showToast(R.string.error_bad_data);
    }
  }

  private boolean validateData(String code) {
    // Accepts any non-empty all-digit string, whatever its length. For example, "123" passes and
    // "12a4" fails with a toast.
    return !StringUtils.isNullOrEmpty(code) && TextUtils.isDigitsOnly(code);
  }

  @Override
  protected String getVerifyValue() {
    return data.getPhone();
  }

  public void onReceivedSms(Intent code) {
    // Hands the SMS consent intent to the router; the SMS text itself arrives later through
    // onSMSMessageGained.
    getRouter().startConsentIntent(code);
  }

  public void onSMSMessageGained(String smsMessage) {
    if (!TextUtils.isEmpty(smsMessage)) {
      // For example, "Your code 123456" yields "1234", because the pattern takes the first four
      // digits of the run.
      String verificationCode = fetchVerificationCode(smsMessage);
      if (verificationCode != null && verificationCode.length() == 4) {
        // The hidden field is set without firing its listener so the four slot writes below do not
        // re-enter code handling; verify then submits once.
        setHiddenTextWithoutFiringListener(verificationCode);
        ui().setFirstText(String.valueOf(verificationCode.charAt(0)));
        ui().setSecondText(String.valueOf(verificationCode.charAt(1)));
        ui().setThirdText(String.valueOf(verificationCode.charAt(2)));
        ui().setFourthText(String.valueOf(verificationCode.charAt(3)));
        ui().hideKeyboard();
        verify(verificationCode);
      }
    }
  }

  private String fetchVerificationCode(String message) {
    Matcher matcher = SMS_CODE_PATTERN.matcher(message);
    String code = "";
    if (matcher.find()) {
      // The whole match is the same as the single group. When there is no match, an empty string
      // is returned, which fails the length check in onSMSMessageGained.
      code = matcher.group(0);
    }
    return code;
  }

  private void sendRegistrationForm() {
    // Registration must complete before login starts, because andThen subscribes to the login only
    // after register succeeds. The login is marked as a private user who has just registered.
    compositeDisposable.add(sendRegister(data)
      .andThen(loginIntercator.login(new LoginDto.Builder()
        .login(data.getLogin())
        .password(data.getPassword())
        .authType(data.getAuthType())
        .token(data.getToken())
        .userType(UserManager.UserType.PRIVATE)
        .save(data.isSavePassword())
        .justRegistered(true)
        .build()))
      .observeOn(schedulerInteractor.ui())
      .subscribe(() -> {
        AnalyticsUtils.setRegisterLogin(firebaseAnalyticsInteractor, data.getAuthType());
        getRouter().onRegisterMarketingAgreement(new RegisterData.Builder()
          .deeplinkData(data.getDeeplinkData())
          .authType(data.getAuthType())
          .build());
          }, e -> {
              Timber.e(e);
              ui().hideProgress();
              // A token failure returns to the start screen with an auth alert. A server message
              // is shown as an alert toast, and anything else shows the common error.
              // showToastFromException then runs in every case.
              if (e instanceof TokenErrorException) {
                  getRouter().onStartRequested(new StartData.Builder()
                          .deeplinkData(data.getDeeplinkData())
                          .alert(R.string.activity_register_auth_error)
                          .build());
              } else if (e instanceof ServerMessageException && pl.valritia.utils.TextUtils.isNotEmpty(e.getMessage())) {
                  ui().showAlertToast(e.getMessage());
              } else {
                  ui().showAlertToast(R.string.common_error);
              }
            ui().showToastFromException(e);
          }));
  }

  private Completable sendRegister(PhoneVerifyData data) {
    // Both token and auth type must be set to use the auth-provider parameters; if either is null,
    // the plain parameters are used.
    if (data.getToken() != null && data.getAuthType() != null) {
      return userInteractor.register(data.toRegisterParamsAuth());
    } else {
      return userInteractor.register(data.toRegisterParams());
    }
  }

  public void onBackPressed() {
    getRouter().close();
  }
}
