/*
 * Drives the screen that edits the signed-in user's full name and phone number. init fills the
 * fields from the current user and parses the stored phone into a country code and a national
 * number. It then attaches text watchers that keep name, phone and fullPhone current, and enables
 * the save button only when one of them differs from the stored user. onSaveClicked splits the
 * name and either saves directly or, for a changed phone, gets a reCAPTCHA token, requests a
 * verification code and routes to verification; onPhoneVerifiedBeforeSaved then calls save. Every
 * edit path rebuilds fullPhone as "+" plus selectedPrefix plus phone.
 */
package pl.valritia.ui.screen.change_username;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.data.CaptchaAction;
import pl.valritia.data.PrefixData;
import pl.valritia.data.VerificationData;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.network.exceptions.PhoneAlreadyVerifiedException;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaPresenter;
import pl.valritia.ui.screen.base.recaptcha.RecaptchaListener;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.NameUtils;
import pl.valritia.utils.TextUtils;

import timber.log.Timber;

public class ChangeUserNamePresenter extends BaseRecaptchaPresenter<ChangeUserNameUi> {

  private final IUserInteractor userInteractor;

  /**
   * A stored number of exactly this length is parsed with region PL; any other length is parsed
   * with a null region, so it must carry its own "+" country code.
   */
  private static final int POLISH_NUMBER_LENGTH = 9;

  private static final String DEFAULT_REGION_CODE = "PL";
  private String selectedRegionCode = DEFAULT_REGION_CODE;

  /**
   * Country calling code used to build fullPhone until a parsed number or a picked prefix replaces
   * it.
   */
  private static int DEFAULT_REGION_CODE_NO = 48;
  private int selectedPrefix = DEFAULT_REGION_CODE_NO;
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  private String name;
  private String firstName;
  private String lastName;

  private String phone;
  /**
   * Built as "+" + selectedPrefix + phone, e.g. "+48" + "600100200"; it is compared with the
   * stored phone and is what gets verified and saved.
   */
  private String fullPhone;

  public ChangeUserNamePresenter(ChangeUserNameUi baseUi, Router router,
      AppComponent appComponent) {
    super(baseUi, router, appComponent);
    this.userInteractor = appComponent.userInteractor();
  }

  public void init(Context context) {
    UserEntity user = userInteractor.getCurrentUser();
    ui().setName(user.getFullName());
    name = user.getFullName();
    try {
      String ph = user.getPhone();
      // Numbers without a country code are parsed as Polish national numbers
      String region = null;
      // E.g. "600100200" has 9 digits, so it parses with region PL to country code 48;
      // "+48600100200" has 12 characters and is read from its own prefix.
      if (ph.length() == POLISH_NUMBER_LENGTH) {
        region = DEFAULT_REGION_CODE;
      }

      PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(context);
      Phonenumber.PhoneNumber number = phoneUtil.parse(ph, region);
      phone = String.valueOf(number.getNationalNumber());
      // Rebuilding fullPhone in the same "+code+number" shape as the stored phone lets
      // checkAnyChanges treat an unedited form as unchanged.
      fullPhone = "+" + number.getCountryCode() + number.getNationalNumber();
      selectedPrefix = number.getCountryCode();
      ui().setPhone(phone);
      ui().setPrefix("+" + number.getCountryCode());
    } catch (Exception e) {
      // If parsing fails, the raw stored phone is shown and phone and fullPhone stay null until
      // the phone field is edited.
      Timber.e(e);
      ui().setPhone(user.getPhone());
    }
    // The watchers are attached after the fields are filled, so filling them does not reach these
    // lambdas.
    ui().addPhoneTextChangeWatcher(getTextWatcher(arg -> {
      phone = arg;
      fullPhone = "+" + selectedPrefix + phone;
      checkAnyChanges();
    }));

    ui().addNameChangeWatcher(getTextWatcher(arg -> {
      name = arg;
      checkAnyChanges();
    }));
  }

  /**
   * Verification uses fullPhone, assembled from the prefix and the number, once a reCAPTCHA token
   * with action OTHER arrives.
   */
  public void sendVerificationNumber(String phone) {
    ui().runReCaptcha(CaptchaAction.OTHER.toString(), new RecaptchaListener() {
      @Override
      public void onRecaptchaToken(String captchaToken) {
        verifyNumber(captchaToken, fullPhone);
      }

      @Override
      public void onRecaptchaRunError(Exception e) {
        // On a reCAPTCHA failure it calls prepareRecaptcha, hides progress and shows a generic
        // error toast.
        prepareRecaptcha();
        ui().hideProgress();
        ui().showToast(R.string.common_error);
      }
    });
  }

  /**
   * Requests a verification code for the number; success hides progress and routes to the phone
   * verification screen with fullPhone.
   */
  private void verifyNumber(String captcha, String fullPhone) {
    compositeDisposable.add(userInteractor.sendVerifyPhoneNumberCode(
        new VerificationData.Builder().phone(fullPhone).captcha(captcha)
            .captchaAction(CaptchaAction.OTHER.toString()).build())
        .observeOn(schedulerInteractor.ui())
        .subscribe(() -> {
          ui().hideProgress();
          getRouter().onVerifyPhoneAfterChangedRequested(fullPhone);
        }, throwable -> {
          // A number already verified needs no code, so the data is saved at once; other errors
          // are logged, shown as a toast only for ServerMessageException, and progress is hidden.
          if (throwable instanceof PhoneAlreadyVerifiedException) {
            save();
          } else {
            Timber.e(throwable, "Phone verification error");
            if (throwable instanceof ServerMessageException) {
              ui().showToastFromException(throwable);
            }
            ui().hideProgress();
          }
        }));
  }

  /**
   * Adapts a FieldChangedListener to TextWatcher, passing the whole field text after each change.
   */
  private TextWatcher getTextWatcher(FieldChangedListener action) {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        action.onFieldChanged(editable.toString());
      }
    };
  }

  /**
   * Compares with the user from the application's user manager; e.g. typing the phone back to its
   * stored value with an unchanged name disables the button again.
   */
  private void checkAnyChanges() {
    UserEntity currentUser = ValritiaApplication.getUserManager().getUser();
    ui().setButtonEnabled(
        !Objects.equals(name, currentUser.getFullName())
            || !Objects.equals(fullPhone, currentUser.getPhone()));
  }

  public void onCloseClicked() {
    getRouter().close();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing cancels a pending verification request so its callbacks do not run after the
    // screen is destroyed.
    compositeDisposable.dispose();
  }

  public void onSaveClicked(String name, String phone) {
    UserEntity user = ValritiaApplication.getUserManager().getUser();

    // fullPhone is not rebuilt here; the phone watcher and onPrefixSelected keep it current.
    this.phone = phone;

    String[] names = NameUtils.getFirstAndSecondName(name);
    // Nothing happens unless the name and the phone are both non-empty and the name splits into at
    // least two parts.
    if (TextUtils.isNotEmpty(name) && TextUtils.isNotEmpty(phone) && names.length > 1) {
      firstName = names[0];
      lastName = names[1];
      ui().showProgress();
      // A prefixed phone equal to the stored one, compared as in checkAnyChanges, skips
      // verification. Any other value must be verified first.
      if (Objects.equals(user.getPhone(), fullPhone)) {
        ui().showProgress();
        save();
      } else {
        sendVerificationNumber(phone);
      }
    }
  }

  public void onPrefixClicked() {
    getRouter().onPrefixRequested(selectedRegionCode);
  }

  /**
   * A null selection is ignored. Otherwise the region is remembered for the next picker call, and
   * the prefix label, flag and fullPhone are updated with the current phone.
   */
  public void onPrefixSelected(PrefixData prefixData) {
    if (prefixData != null) {
      selectedRegionCode = prefixData.getCode();
      selectedPrefix = prefixData.getPrefix();
      ui().setFlag(prefixData.getCode());
      ui().setPrefix("+" + prefixData.getPrefix());
      fullPhone = "+" + selectedPrefix + phone;
      checkAnyChanges();
    }
  }

  /**
   * Uses the firstName and lastName set by onSaveClicked, so it must follow that call. Success
   * closes with an OK result, and any error closes with an error result.
   */
  public void save() {
    executor.executeWithProgress(ui(), RxCall
        .create(userInteractor.changeUserData(firstName, lastName, fullPhone))
        .successConsumer(() -> getRouter().closeWithOkResult())
        .exceptionConsumer(throwable -> {
          getRouter().closeWithErrorResult();
          return true;
        }));
  }

  /**
   * Called after phone verification succeeds, to save the name and the verified number.
   */
  public void onPhoneVerifiedBeforeSaved() {
    save();
  }

  public void onPhoneVerifiedProblem() {
    ui().hideProgress();
  }

  /**
   * Callback that getTextWatcher invokes with the field's full text.
   */
  public interface FieldChangedListener {

    void onFieldChanged(String value);
  }
}
