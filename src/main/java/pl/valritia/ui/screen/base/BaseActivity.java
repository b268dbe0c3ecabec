/*
 * Base for the app's screens, pairing each activity with a presenter built by the subclass.
 * onCreate forces light mode, inflates the binding from getViewBinding, sets it as content,
 * creates the presenter, checks Play services and registers a connectivity receiver. Resume, pause
 * and destroy are forwarded to the presenter, and onDestroy unregisters the receiver and disposes
 * subscriptions. It also supplies the BaseUi dialogs, toasts and cookie sheet, and routes
 * location-permission results to the presenter. Braintree payment clients are built once per
 * activity, and the result is shared through a cached observable.
 */
package pl.valritia.ui.screen.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.annimon.stream.Stream;
import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.GooglePayClient;
import com.braintreepayments.api.PayPalClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.BraintreeData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.CookieBottomSheetDialog;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.views.CustomToast;
import pl.valritia.ui.views.ToastManager;
import pl.valritia.utils.ConnectivityUtils;
import pl.valritia.utils.IntentUtils;
import pl.valritia.utils.PermissionUtils;
import pl.melraro.utils.ViewUtils;

import timber.log.Timber;

public abstract class BaseActivity<Presenter extends BasePresenter<? extends BaseUi>, T extends ViewBinding> extends AppCompatActivity
    implements BaseUi {

  /**
   * Request code for the Play services error dialog shown by checkPlayServices.
   */
  private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

  /**
   * Set in onCreate before setContentView, so it is null until then.
   */
  protected T binding;
  /**
   * Filled in when the Google Pay readiness check answers.
   */
  protected BraintreeData braintreeData = null;

  protected Presenter presenter;
  protected ToastManager toastManager;
  private AlertDialog alertDialogSession;
  private AlertDialog upgradeAppOptionsDialog;
  /**
   * Shared pipeline that builds BraintreeData; once it is set, later initBraintree calls subscribe
   * to it instead of creating new clients.
   */
  private ConnectableObservable<BraintreeData> braintreeDataJob;
  /**
   * Starts true so that the first offline broadcast shows a toast.
   */
  private boolean mLastNetworkStateWasOnline = true;
  /**
   * True while the Braintree pipeline runs; it is set on subscription and cleared in doFinally.
   */
  private AtomicBoolean braintreeDataGeneratingInProgress = new AtomicBoolean(false);
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  protected abstract Presenter providePresenter(Router router, AppComponent component);

  protected abstract T getViewBinding();

  /**
   * Subclasses return false to skip presenter.onCreateAfterAppStartedNormally.
   */
  protected boolean valid() {
    return true;
  }

  /**
   * Toasts only on a change from online to offline. Broadcasts reading offline, offline, online,
   * offline show two toasts, not three. The flag is updated even when
   * defaultConnectionErrorHandler returns false and no toast is shown.
   */
  BroadcastReceiver mNetworkChangeReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (ConnectivityUtils.isOnline(BaseActivity.this)) {
        mLastNetworkStateWasOnline = true;
      }
      else {
        if (mLastNetworkStateWasOnline && defaultConnectionErrorHandler()) {
          Toast.makeText(BaseActivity.this, getString(R.string.error_connection), Toast.LENGTH_LONG).show();
        }
        mLastNetworkStateWasOnline = false;
      }
    }
  };

  /**
   * Subclasses return false to suppress the offline toast.
   */
  protected boolean defaultConnectionErrorHandler() {
    return true;
  }

  @Override public AppCompatActivity getPaymentContext() {
    return this;
  }

  protected boolean isVoucher() {
    return UserManager.UserType.VOUCHER.equals(ValritiaApplication.getUserManager().getUserType());
  }

  /**
   * Synchronized so that two calls cannot both see a null job and build two sets of clients.
   * autoConnect connects the published stream when its first subscriber arrives. Because cache()
   * sits before publish(), a later subscriber receives the stored BraintreeData instead of
   * starting another readiness check. Every subscription goes into compositeDisposable, which
   * onDestroy disposes.
   */
  @Override public synchronized void initBraintree(final BraintreeClientTokenProvider clientTokenProvider,
      final BraintreeListener braintreeListener) {
    if (braintreeDataJob != null) {
      compositeDisposable.add(braintreeDataJob.autoConnect().subscribe(braintreeListener::onBraintreeData, Timber::e));
    } else {
      BraintreeClient braintreeClient = new BraintreeClient(this, clientTokenProvider, "valritia.braintree.paypal");
      GooglePayClient googlePayClient = new GooglePayClient(this, braintreeClient);
      PayPalClient payPalClient = new PayPalClient(this, braintreeClient);
      BraintreeData.Builder builder = new BraintreeData.Builder()
              .braintreeClient(braintreeClient)
              .googlePayClient(googlePayClient)
              .payPalClient(payPalClient);

      compositeDisposable.add(generateBraintreeData(builder, googlePayClient).autoConnect()
              .subscribe(braintreeListener::onBraintreeData, Timber::e));
    }
  }

  private synchronized ConnectableObservable<BraintreeData> generateBraintreeData(BraintreeData.Builder builder,
      GooglePayClient googlePayClient) {
    // The right operand is evaluated only when a job already exists. It succeeds, flipping the
    // flag to true, when no run is in progress, and a new job then replaces the old one. Called
    // from initBraintree, the job is always null here, so a job is built.
    if (braintreeDataJob == null || braintreeDataGeneratingInProgress.compareAndSet(false, true)) {
      // Setting the flag inside the stream marks the run from subscription onward, and doFinally
      // clears it on success, error or disposal; the work starts on the io scheduler.
      braintreeDataJob = Completable.fromAction(() -> braintreeDataGeneratingInProgress.set(true))
              .andThen(generateBraintreeDataSingle(builder, googlePayClient))
              .toObservable()
              .doFinally(() -> braintreeDataGeneratingInProgress.set(false))
              .subscribeOn(Schedulers.io())
              .cache()
              .publish();
    }

    return braintreeDataJob;
  }

  private Single<BraintreeData> generateBraintreeDataSingle(BraintreeData.Builder nBuilder, GooglePayClient googlePayClient) {
    // The Single succeeds only when Google Pay's readiness callback fires. Its answer is stored in
    // the builder, and the built data is kept in braintreeData before being emitted.
    return Single.create(e -> googlePayClient.isReadyToPay(this, (isReadyToPay, isReadyToPayError) -> {
      nBuilder.isGooglePayAvailable(isReadyToPay);
      braintreeData = nBuilder.build();
      e.onSuccess(braintreeData);
    }));
  }

  protected Single<BraintreeData> getBraintreeDataSingle(BraintreeClientTokenProvider tokenProvider) {
    // Adapts the listener callback to a Single, so callers can chain on the Braintree data.
    return Single.create(e -> initBraintree(tokenProvider, e::onSuccess));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toastManager = new ToastManager(this);
    // Night mode is forced off before the layout is inflated.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    binding = getViewBinding();
    // Subclasses that override setContentView can bind their views here, before the presenter
    // exists.
    setContentView(binding.getRoot());

    initPresenter();
    checkPlayServices();
    registerConnectivityChange();
  }

  private void registerConnectivityChange() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    registerReceiver(mNetworkChangeReceiver, intentFilter);
  }

  protected void setWhiteToolBar() {
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  private void initPresenter() {
    // The presenter gets a Router bound to this activity and the application's component.
    Router router = new Router(this);
    AppComponent component = ValritiaApplication.getComponent(this);
    presenter = providePresenter(router, component);
    if(valid()) {
      presenter.onCreateAfterAppStartedNormally();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration done in onCreate.
    unregisterReceiver(mNetworkChangeReceiver);
    toastManager.clean();
    compositeDisposable.dispose();
    presenter.onDestroy();
  }

  @Override public void showSessionMissingDialog(@StringRes final int message) {
    if(!isFinishing()) {
      // The dialog is created once, with the message from the first call; later calls reuse it and
      // only show it again if it is hidden.
      if (alertDialogSession == null) {
        alertDialogSession = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_no_verify_phone_ok, (dialog, which) -> dialog.dismiss())
            .create();
      }

      if (!alertDialogSession.isShowing()) {
        alertDialogSession.show();
      }
    }
  }

  @Override public void showUpgradeAppInfoDialog() {
    if(!isFinishing()) {
      // Created once and reused; its button calls IntentUtils.openAndroidMarket.
      if (upgradeAppOptionsDialog == null) {
        upgradeAppOptionsDialog = new AlertDialog.Builder(this)
            .setMessage(R.string.dialog_upgrade_desc)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_upgrade_upgrade, (dialog, which) -> IntentUtils.openAndroidMarket(this))
            .create();
      }

      if (!upgradeAppOptionsDialog.isShowing()) {
        upgradeAppOptionsDialog.show();
      }
    }
  }

  @Override public void showToastFromException(Throwable throwable) {
    // A null throwable or a null or empty message produces no toast.
    if (throwable != null
        && throwable.getMessage() != null
        && !TextUtils.isEmpty(throwable.getMessage())) {

      Toast.makeText(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
    }
  }

  @Override public void showToast(int text) {
    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
  }

  // check play services
  private boolean checkPlayServices() {
    GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    int result = googleAPI.isGooglePlayServicesAvailable(this);
    // A problem the user can fix gets Google's resolution dialog; anything else gets a toast with
    // the error text.
    if (result != ConnectionResult.SUCCESS) {
      if (googleAPI.isUserResolvableError(result)) {
        googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
      }
      else {
        Toast.makeText(this, googleAPI.getErrorString(result), Toast.LENGTH_LONG).show();
      }

      return false;
    }
    return true;
  }

  public void hideKeyboard() {
    ViewUtils.hideSoftKeyboard(this);
  }

  protected void setFullScreen(View rootLayout) {
    // Sets light status bar icons, then lays the root view out behind the status and navigation
    // bars with stable insets.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
  }

  protected boolean hasNavigationBar(Resources resources) {
    // Reads the framework's config_showNavigationBar flag; an id of 0 means it was not found,
    // which gives false.
    int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
    return id > 0 && resources.getBoolean(id);
  }

  protected void correctBottomMargin(View root, View... bottomSpaces) {
    // Each spacer's height becomes the navigation bar inset: for example, an inset of 126 px makes
    // every spacer 126 px tall, and an inset of 0 keeps the heights from the layout.
    // onInsetsCalculated is called in both cases, and the consumed insets are returned so they are
    // not dispatched further.
    ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
      Insets systemWindowsInsetss = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
      int bottomInset = systemWindowsInsetss.bottom;
      if (bottomInset != 0) {
        Stream.of(bottomSpaces).forEach(i -> i.getLayoutParams().height = bottomInset);
      }

      onInsetsCalculated(bottomInset);
      return insets.consumeSystemWindowInsets();
    });
  }

  protected void onInsetsCalculated(int bottomInset) {
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // REQUEST_LOCALIZATION is the code used by checkGpsPermission. Only the first result is checked, which for that
    // request is coarse location.
    if (requestCode == PermissionUtils.REQUEST_LOCALIZATION) {
      if (grantResults.length > 0) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          presenter.onLocationPermissionGranted();
        }
      }
    }
  }

  //region Toast
  @Override public void showSuccessToast(int text) {
    // Custom toasts go through toastManager, which onDestroy cleans up; showToast and
    // showToastFromException use plain Android toasts instead.
    toastManager.show(new CustomToast.Builder(this).text(text).build());
  }

  @Override public void showSuccessToast(Spanned text) {
    toastManager.show(new CustomToast.Builder(this).text(text).build());
  }

  @Override public void showAlertToast(String text) {
    toastManager.show(new CustomToast.Builder(this).text(text).type(CustomToast.Type.ALERT).build());
  }

  @Override public void showAlertToast(int text) {
    toastManager.show(new CustomToast.Builder(this).text(text).type(CustomToast.Type.ALERT).build());
  }

  @Override public void showAlertToast(Spanned text) {
    toastManager.show(new CustomToast.Builder(this).text(text).type(CustomToast.Type.ALERT).build());
  }

  //endregion

  //region Bottom sheets
  @Override public void showCookies(CookieBottomSheetDialog.CookiesListener cookiesListener) {
    CookieBottomSheetDialog cookieBottomSheetDialog = new CookieBottomSheetDialog(this, cookiesListener);
    cookieBottomSheetDialog.show();
  }
  //endregion
}
