/*
 * Shows the launch splash, asks for location and then notification permissions one after the
 * other, and tells the presenter to start initialization only after both answers arrive. It also
 * carries out the presenter's screen callbacks: cache setup, an order-cancel dialog and Google
 * account sign-in. onCreate hands the localized cancel reason to the presenter and then starts the
 * first permission request. The dialog field is shared by show, hide and onDestroy.
 */
package pl.valritia.ui.screen.splashscreen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.splashscreen.SplashScreen;

import com.annimon.stream.IntStream;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;

import io.reactivex.Completable;

import pl.valritia.R;
import pl.valritia.data.AuthTokenListener;
import pl.valritia.databinding.ActivitySplashscreenBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.AuthTokenManager;
import pl.valritia.ui.dialogs.DialogView;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.melraro.cacheloader.CacheLoader;

public class SplashscreenActivity extends BaseActivity<SplashscreenPresenter, ActivitySplashscreenBinding> implements SplashscreenUi {
    public static final int REQUEST_LOCALIZATION = 110;
    public static final int REQUEST_NOTIFICATION = 111;
    /**
     * Assigned only in bindView, which runs from setContentView; onCreate reads this and
     * defaultCancelReason after super.onCreate, so both are null unless the content view was set
     * by then.
     */
    private View rootLayout;
    private DialogView cancelDialog;
    private AuthTokenManager authTokenManager;
    private String defaultCancelReason;

    @Override
    protected SplashscreenPresenter providePresenter(Router router, AppComponent appComponent) {
        return new SplashscreenPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The AndroidX splash library requires installSplashScreen before super.onCreate, so the
        // system splash is attached before any content view.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        authTokenManager = new AuthTokenManager(this);
        getWindow().setExitTransition(null);
        setFullScreen(rootLayout);
        presenter.onNewData(defaultCancelReason);
        checkLocalizationPermission();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    protected boolean valid() {
        // Catches a launcher MAIN intent without data arriving while this activity is not the task
        // root, meaning the app's task already holds other activities; the splash finishes and
        // reports false instead of restarting startup.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN) && getIntent().getData() == null) {
            finish();
            return false;
        }

        return true;
    }

    @Override
    protected ActivitySplashscreenBinding getViewBinding() {
        return ActivitySplashscreenBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initCache() {
        CacheLoader.initialize(this.getDir("cache", Context.MODE_PRIVATE).getAbsolutePath(), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCALIZATION) {
            // Either location permission counts: with fine denied and coarse granted, anyMatch is
            // true and location tracking starts. An empty result array, as when the request is
            // cancelled, matches nothing.
            if (IntStream.of(grantResults).anyMatch(value -> value == PackageManager.PERMISSION_GRANTED)) {
                presenter.onLocationPermissionGranted();
            }
            // Runs whatever the location answer, so a refusal never blocks startup.
            checkNotificationPermission();
        } else if (requestCode == REQUEST_NOTIFICATION) {
            // The notification answer itself is ignored; any result lets initialization proceed.
            presenter.onPermissionsChecked();
        }
    }

    private void checkLocalizationPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_LOCALIZATION);
    }

    private void checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // dialog and notify the presenter directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    REQUEST_NOTIFICATION);
        } else {
            presenter.onPermissionsChecked();
        }
    }

    @Override
    public void showCancelDialog(Completable onCancelAction) {
        // The presenter calls this inside a reactive chain that never switches to the UI
        // scheduler, so the dialog is built on the main thread here.
        runOnUiThread(() -> {
            // Each call replaces the field, so hide and onDestroy act only on the latest dialog;
            // the yes button runs the given Completable.
            cancelDialog = new DialogView.Builder(this)
                    .description(R.string.ordering_in_progress_desc)
                    .yesButtonLabel(R.string.ordering_in_progress_cancel)
                    .showErrorInToast(true)
                    .onYesClicked(onCancelAction)
                    .build();
            cancelDialog.show();
        });
    }

    @Override
    public void hideCancelDialog() {
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before destruction avoids leaking its window.
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        super.onDestroy();
    }

    private void bindView() {
        rootLayout = binding.splashScreenLayout;
        defaultCancelReason = getString(R.string.dialog_reject_order_too_waiting);
    }

    @Override
    public void checkTokenAccount(AuthTokenListener listener) {
        // Offers only Google accounts already authorized for this app and lets a single match be
        // chosen without a prompt; AuthTokenManager reports the outcome through the listener.
        GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(true)
                .setAutoSelectEnabled(true)
                .setServerClientId(getString(R.string.auth_google_server_client_id))
                .build();
        authTokenManager.loginWithGoogle(this, googleIdOption, listener);
    }
}
