/*
 * Runs the app's launch screen and hands the startup logic to a SplashscreenPresenter built from
 * the router and app component. The presenter calls back through SplashscreenUi to set up the disk
 * cache and to show or hide a dialog for cancelling an order. Permission results come back to this
 * activity and are passed to the presenter, which resumes startup once PermissionUtils has no more
 * checks pending. The activity finishes itself in onStop, so it never stays in the back stack.
 */
package pl.valritia.ui.splashscreen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import io.reactivex.Completable;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.DialogView;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.PermissionUtils;
import pl.melraro.cacheloader.CacheLoader;

public class SplashscreenActivity extends BaseActivity<SplashscreenPresenter> implements SplashscreenUi {

    @BindView(R.id.splashScreenLayout)
    View rootLayout;

    @BindView(R.id.activityStart_ivLogo)
    View logo;

    private DialogView cancelDialog;

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_splashscreen;
    }

    @Override
    protected SplashscreenPresenter providePresenter(Router router, AppComponent appComponent) {
        return new SplashscreenPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher tap while the app already runs must not start a second splash on top of the task
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
        } else {
            // Drops the window's exit transition before the layout is switched to full screen.
            getWindow().setExitTransition(null);
            setFullScreen(rootLayout);
        }
    }

    @Override
    public void initCache() {
        // Keeps the cache directory in app-private storage, which getDir creates if needed, and
        // passes its absolute path to CacheLoader.
        CacheLoader.initialize(getDir("cache", MODE_PRIVATE).getAbsolutePath(), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request reacts to a grant, and only when the first result is granted;
        // a denial just skips starting the location service.
        if (requestCode == PermissionUtils.REQUEST_LOCALIZATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onLocationPermissionGranted();
            }
        }
        // This runs for every request code: while PermissionUtils still has permissions to ask
        // for, startup waits, and otherwise the presenter's initialization runs.
        if (!PermissionUtils.resumePermissionChecking()) {
            presenter.initialization();
        }
    }

    @Override
    public void showCancelDialog() {
        // Posted to the main thread because the presenter calls this from inside an Rx chain that
        // may not be on the UI thread.
        runOnUiThread(() -> {
            // The yes action is a Completable that runs only on click and cancels the order with a
            // localized "waited too long" reason.
            cancelDialog = new DialogView.Builder(this)
                    .description(R.string.ordering_in_progress_desc)
                    .yesButtonLabel(R.string.ordering_in_progress_cancel)
                    .showErrorInToast(true)
                    .onYesClicked(Completable.fromAction(() ->
                            presenter.cancelOrder(getResources().getString(R.string.dialog_reject_order_too_waiting))))
                    .build();
            cancelDialog.show();
        });
    }

    @Override
    public void hideCancelDialog() {
        // The dialog exists only after showCancelDialog has run, so a hide call made earlier does
        // nothing.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop removes the splash once the next screen covers it.
        finish();
    }
}
