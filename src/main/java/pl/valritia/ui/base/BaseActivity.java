/*
 * Base activity that inflates the subclass layout, binds its views, builds the presenter through
 * the subclass factory and forwards onResume, onPause and onDestroy to it. It also implements the
 * shared UI contract the presenter calls back into: reusable session and upgrade dialogs, plain
 * and styled toasts, and keyboard and ordering-dialog helpers. For its whole lifetime it keeps a
 * connectivity receiver registered. It checks Play services once on creation and offers window
 * helpers for drawing behind the system bars and sizing views to the navigation bar inset.
 */
package pl.valritia.ui.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.ConnectivityUtils;
import pl.valritia.utils.IntentUtils;
import pl.valritia.utils.OrderUtils;
import pl.valritia.utils.PermissionUtils;
import pl.valritia.views.CustomToast;
import pl.valritia.views.ToastManager;
import pl.melraro.utils.ViewUtils;

public abstract class BaseActivity<Presenter extends BasePresenter<? extends BaseUi>> extends AppCompatActivity implements BaseUi {

    /**
     * Request code given to the Play services error dialog in checkPlayServices.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Built lazily on the first session-missing call and then reused, so repeated calls never
     * stack more than one such dialog.
     */
    private AlertDialog alertDialogSession;

    protected Presenter presenter;

    private AlertDialog upgradeAppOptionsDialog;
    private ToastManager toastManager;

    /**
     * Starts true, so the first offline broadcast after creation already shows the toast.
     */
    private boolean mLastNetworkStateWasOnline = true;

    /**
     * Toasts only on a change from online to offline. For example, broadcasts online, offline,
     * offline, online, offline show two toasts. Three actions are registered, so one network
     * change can arrive as several broadcasts, and the flag stops them from repeating the toast.
     */
    BroadcastReceiver mNetworkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (ConnectivityUtils.isOnline(BaseActivity.this)) {
                mLastNetworkStateWasOnline = true;
            } else {
                if (mLastNetworkStateWasOnline) {
                    Toast.makeText(BaseActivity.this, getString(R.string.error_connection), Toast.LENGTH_LONG).show();
                }
                mLastNetworkStateWasOnline = false;
            }
        }
    };

    /**
     * Builds the presenter with a router bound to this activity and the app component, then starts
     * it. This runs after the layout is bound, so presenter.onCreate can already reach the UI
     * through getPaymentContext.
     */
    private void initPresenter() {
        this.presenter = providePresenter(new Router(this), ValritiaApplication.getComponent(this));

        presenter.onCreate();
    }

    protected boolean isVoucher() {
        return UserManager.UserType.VOUCHER.equals(ValritiaApplication.getUserManager().getUserType());
    }

    protected abstract Presenter providePresenter(Router router, AppComponent component);

    protected abstract int provideLayoutRes();

    /**
     * Any layout set through this method, including later calls from subclasses, is bound by
     * ButterKnife right after inflation.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else because onDestroy cleans it without a null check.
        toastManager = new ToastManager(this);

        // Forces the day theme process-wide before the layout is inflated, so views are built with
        // the non-night resources.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(provideLayoutRes());
        ValritiaApplication.getInstance().getMixPanelManager().config(this);
        initPresenter();
        checkPlayServices();
        // The receiver registered here is unregistered in onDestroy, and the two calls must stay
        // paired.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerConnectivityChange in onCreate.
        unregisterReceiver(mNetworkChangeReceiver);

        toastManager.clean();
        presenter.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends queued analytics events each time the activity stops.
        ValritiaApplication.getInstance().getMixPanelManager().flush();
    }


    @Override
    public void showSessionMissingDialog(int messageResId) {
        // A finishing activity can no longer show a window, so the call is dropped then.
        if (!isFinishing()) {
            // The message from the first call is baked into the dialog, and later calls with
            // another resource id reshow that same text.
            if (alertDialogSession == null) {
                alertDialogSession = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                        .setMessage(messageResId)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_no_verify_phone_ok, (dialog, which) -> dialog.dismiss())
                        .create();
            }

            if (!alertDialogSession.isShowing()) {
                alertDialogSession.show();
            }
        }
    }

    @Override
    public void showUpgradeAppInfoDialog() {
        if (!isFinishing()) {
            if (upgradeAppOptionsDialog == null) {
                // Not cancelable and with only an upgrade button, so it stays open until the user
                // goes to the store.
                upgradeAppOptionsDialog = new AlertDialog.Builder(this)
                        .setMessage(R.string.dialog_upgrade_desc)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_upgrade_upgrade, (dialog, which) -> IntentUtils.openAndroidMarket(BaseActivity.this))
                        .create();
            }

            if (!upgradeAppOptionsDialog.isShowing()) {
                upgradeAppOptionsDialog.show();
            }
        }
    }

    @Override
    public void showToastFromException(Throwable throwable) {
        // A null throwable, or one with a null or empty message, shows nothing.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            // Uses the application context, so the toast does not hold on to this activity.
            Toast.makeText(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showToast(@StringRes int messageResId) {
        Toast.makeText(getApplicationContext(), messageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns true only when Play services report SUCCESS. Otherwise it shows the library's
     * resolution dialog if the user can fix the problem, or a toast with the error text if they
     * cannot.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Toast.makeText(this, apiAvailability.getErrorString(resultCode), Toast.LENGTH_LONG).show();
            }
            return false;
        }

        return true;
    }

    @Override
    public void hideKeyboard() {
        ViewUtils.hideSoftKeyboard(this);
    }

    @Override
    public void showOrdering() {
        OrderUtils.showOrderingInProgressDialog(this);
    }

    @Override
    public void hideOrdering() {
        OrderUtils.hideCancelDialog();
    }

    /**
     * On API 23 and up only the light status bar flag is set on the decor view. Below that, the
     * translucent status flag is cleared and the status bar is painted with gray_transparent. In
     * both cases the root layout is then laid out behind the status and navigation bars.
     */
    protected void setFullScreen(View rootLayout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.gray_transparent));
        }
        rootLayout.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

    }

    protected boolean hasNavigationBar(Resources resources) {
        // Looks up the framework's own boolean resource by name. getIdentifier returns 0 when it
        // does not exist, which yields false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Sets the height, not a margin, of each given view to the bottom navigation bar inset every
     * time insets are applied. For example, an inset of 126 px gives every view a height of 126. A
     * zero inset leaves the views as they are, but onInsetsCalculated is still called with 0. The
     * insets are consumed, so children of rootLayout do not receive them.
     */
    protected void correctBottomMargin(View rootLayout, View... views) {
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            int height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            if (height != 0) {
                Stream.of(views).forEach(view -> view.getLayoutParams().height = height);
            }
            onInsetsCalculated(height);
            return insets.consumeSystemWindowInsets();
        });
    }

    /**
     * Hook for subclasses, called with the bottom inset after the views are resized. It does
     * nothing by default.
     */
    protected void onInsetsCalculated(int height) {}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code REQUEST_LOCALIZATION is handled, and only the first result is checked. A denial or an
        // empty result does nothing.
        if (requestCode == PermissionUtils.REQUEST_LOCALIZATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onLocationPermissionGranted();
        }
    }

    @Override
    public void showSuccessToast(int tex) {
        // Goes through the shared ToastManager, whose toasts are cleaned in onDestroy.
        toastManager.show(new CustomToast.Builder(this).text(tex).build());
    }

    @Override
    public void showSuccessToast(Spanned text) {
        toastManager.show(new CustomToast.Builder(this).text(text).build());
    }

    @Override
    public void showAlertToast(int text) {
        toastManager.show(new CustomToast.Builder(this).text(text).type(CustomToast.Type.ALERT).build());
    }

    /**
     * Hands the activity itself to presenters that need an activity for payment, login or logout
     * calls.
     */
    @Override
    public AppCompatActivity getPaymentContext() {
        return this;
    }
}
