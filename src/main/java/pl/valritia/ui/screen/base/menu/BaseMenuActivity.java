/*
 * Base activity for screens with a left navigation drawer. onCreate creates the auth token manager
 * and the monitor, then init looks up the header views, wires click listeners that forward to the
 * presenter, sets the user-switch listener, and finally calls presenter.init. The BaseMenuUi
 * setters let the presenter show or hide menu entries as icon-and-label pairs and toggle dots,
 * logout progress and header values. checkTokenAccount builds a Google ID option and passes it to
 * AuthTokenManager.
 */
package pl.valritia.ui.screen.base.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.norrovio.lib.AmMonitoring;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.material.navigation.NavigationView;

import pl.valritia.R;
import pl.valritia.data.AuthTokenListener;
import pl.valritia.mangers.AuthTokenManager;
import pl.valritia.ui.dialogs.FullScreenDialog;
import pl.valritia.ui.dialogs.FullScreenDialogData;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.CustomToast;
import pl.valritia.ui.views.UserSwitchText;
import pl.valritia.utils.NorroVioUtils;

abstract public class BaseMenuActivity<Presenter extends BaseMenuPresenter<? extends BaseMenuUi>, T extends ViewBinding> extends BaseActivity<Presenter, T> implements BaseMenuUi {

    /**
     * Opened and closed from the START edge by showLeftMenu and hideLeftMenu.
     */
    DrawerLayout drawer;
    private TextView infoLabel;
    private View logoutProgress;

    private View profileIcon;
    private View profileLabel;
    private View promoIcon;
    private View promoLabel;
    private View businessProjectsIcon;
    private View businessProjectsLabel;

    private View paymentsLabel;
    private View paymentsIcon;
    private View futureDot;
    private View paymentsDot;
    private UserSwitchText loginSwitch;
    private TextView tvHi;
    private View vip;
    private View menuProfileBackground;
    private View space;
    /**
     * Bottom spacing in pixels, read from offset_medium. init sets it before handleLogout and the
     * insets listener use it.
     */
    int offset;

    /**
     * Created in onCreate before init; only checkTokenAccount uses it.
     */
    private AuthTokenManager authTokenManager;
    private AmMonitoring amMonitor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authTokenManager = new AuthTokenManager(this);

        // The monitor is always created, but it resolves its registration token only when
        // checkPlayServices passes.
        amMonitor = NorroVioUtils.initAmMonitor(getBaseContext());
        if (NorroVioUtils.checkPlayServices(this)) {
            amMonitor.resolveRegistrationToken();
        }
        // init looks views up with findViewById, so it runs after super.onCreate.
        init();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    private void init() {
        // Read first because handleLogout, called later in this method, uses it for the bottom
        // margin and spacer height.
        offset = getResources().getDimensionPixelOffset(R.dimen.offset_medium);

        final NavigationView navigationView = findViewById(R.id.navigationView);

        drawer = findViewById(R.id.drawerLayout);
        // All menu entries are found in header view 0, while handleLogout searches the navigation
        // view itself.
        View header = navigationView.getHeaderView(0);
        tvHi = header.findViewById(R.id.menuProfileName);
        vip = header.findViewById(R.id.menuProfileVip);
        loginSwitch = header.findViewById(R.id.menuProfile_loginSwitch);
        menuProfileBackground = header.findViewById(R.id.menuProfile_background);
        space = header.findViewById(R.id.menu_space);

        handleProfile(header);
        handleSavedLocations(header);
        handleHistoricalRides(header);
        handleFutureRides(header);
        handlePayments(header);
        handleFaq(header);
        handlePromo(header);
        handleProjects(header);
        handleLogout();

        setLoginToogleButtonListener();
        // Called last, once every view field and listener is in place.
        presenter.init();
    }

    private void handleLogout() {
        final NavigationView navigationView = findViewById(R.id.navigationView);
        final FrameLayout container = navigationView.findViewById(R.id.navigationView_buttonContainer);
        logoutProgress = navigationView.findViewById(R.id.menu_logout_progress);

        // With a navigation bar, the button container's bottom margin is the bar inset plus
        // offset, and the spacer height is the container height plus the inset. For example, an
        // inset of 48 and an offset of 16 give a margin of 64. Without a bar, the spacer is the
        // container height plus offset.
        if (hasNavigationBar(getResources())) {
            final View view = findViewById(android.R.id.content);
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                final int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, bottom + offset);
                correctSpaceHeight(container, bottom);
                // The insets are returned as received, so views further along still get them.
                return insets;
            });
        } else {
            correctSpaceHeight(container, offset);
        }
    }

    /**
     * The nested posts defer the work until the container and the spacer have each been through a
     * layout pass, so container.getHeight returns a measured value rather than zero.
     */
    private void correctSpaceHeight(View container, int paddingBottom) {
        container.post(() -> space.post(() -> {
            final ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
            layoutParams.height = container.getHeight() + paddingBottom;
            space.setLayoutParams(layoutParams);
        }));
    }

    private void handleProfile(View header) {
        profileIcon = header.findViewById(R.id.menu_ivProfile);
        profileLabel = header.findViewById(R.id.menu_tvProfile);
        profileLabel.setOnClickListener(onProfileClicked);
        profileIcon.setOnClickListener(onProfileClicked);
    }

    /**
     * The history icon stays local because no setter changes its visibility; the same holds for
     * the saved-locations icon.
     */
    private void handleHistoricalRides(final View header) {
        View historyIcon = header.findViewById(R.id.menu_ivHistory);
        header.findViewById(R.id.menu_tvHistory).setOnClickListener(onHistoricalRidesClicked);
        historyIcon.setOnClickListener(onHistoricalRidesClicked);
    }

    private void handlePromo(View header) {
        promoIcon = header.findViewById(R.id.menu_ivPromo);
        promoLabel = header.findViewById(R.id.menu_tvPromo);
        promoLabel.setOnClickListener(onPromoClicked);
        promoIcon.setOnClickListener(onPromoClicked);
    }

    private void handleSavedLocations(final View header) {
        View savedLocationsIcon = header.findViewById(R.id.menu_ivLocations);
        header.findViewById(R.id.menu_tvLocations).setOnClickListener(onSavedLocationsClicked);
        savedLocationsIcon.setOnClickListener(onSavedLocationsClicked);
    }

    private void handleProjects(View header) {
        businessProjectsIcon = header.findViewById(R.id.menu_ivProjects);
        businessProjectsLabel = header.findViewById(R.id.menu_tvProjects);
        businessProjectsIcon.setOnClickListener(onProjectsClicked);
        businessProjectsLabel.setOnClickListener(onProjectsClicked);
    }

    /**
     * futureDot is kept for showFutureOrderData and hideFutureOrderData, which only toggle its
     * visibility.
     */
    private void handleFutureRides(final View header) {
        futureDot = header.findViewById(R.id.menu_ivFutureDot);
        View fututeIcon = header.findViewById(R.id.menu_ivFuture);
        header.findViewById(R.id.menu_future).setOnClickListener(onFutureRidesClicked);
        fututeIcon.setOnClickListener(onFutureRidesClicked);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code REQUEST_CHOOSE_PROJECT shows the success toast. Every other
        // result goes only to super.
        if (requestCode == RequestCodes.REQUEST_CHOOSE_PROJECT && resultCode == RESULT_OK) {
            String message = getString(R.string.activity_choose_project_default_updated);
            toastManager.show(new CustomToast.Builder(this)
                    .text(message)
                    .type(CustomToast.Type.SUCCESS)
                    .build());
        }
    }

    /**
     * paymentsDot is kept for setCardHintVisibility, and the icon and label are kept for
     * setPaymentVisibility.
     */
    private void handlePayments(View header) {
        paymentsDot = header.findViewById(R.id.menu_ivPaymentsDot);
        paymentsIcon = header.findViewById(R.id.menu_ivPayments);
        paymentsLabel = header.findViewById(R.id.menu_payments);

        paymentsLabel.setOnClickListener(onPaymentsClicked);
        paymentsIcon.setOnClickListener(onPaymentsClicked);
    }

    /**
     * The label is kept so setFaqLabel can change its text later. Taps on it go to
     * presenter.onInfoClicked.
     */
    private void handleFaq(View header) {
        infoLabel = header.findViewById(R.id.menu_tvInfo);
        infoLabel.setOnClickListener(onFaqClicked);
    }

    /**
     * These fields are set during construction, before onCreate, but each lambda reads presenter
     * only when clicked, so presenter may be assigned later. The icon and label of an entry share
     * one listener.
     */
    private final View.OnClickListener onProfileClicked = v -> presenter.onProfileClicked();
    private final View.OnClickListener onHistoricalRidesClicked = v -> presenter.onHistoricalRidesClicked();
    private final View.OnClickListener onFutureRidesClicked = v -> presenter.onFutureRidesClicked();
    private final View.OnClickListener onPaymentsClicked = v -> presenter.onPaymentsClicked();
    private final View.OnClickListener onPromoClicked = v -> presenter.onPromoClicked();
    private final View.OnClickListener onFaqClicked = v -> presenter.onInfoClicked();
    private final View.OnClickListener onSavedLocationsClicked = v -> presenter.onSavedLocations();
    private final View.OnClickListener onProjectsClicked = v -> presenter.onProjectsClicked();

    /**
     * Forwards the switch's business and private taps to the matching presenter methods.
     */
    private void setLoginToogleButtonListener() {
        loginSwitch.setListener(new UserSwitchText.SwitchUserListener() {
            @Override
            public void onBusinessClicked() {
                presenter.onBusinessSwitched();
            }

            @Override
            public void onPrivateClicked() {
                presenter.onPrivateSwitched();
            }
        });
    }

    @Override
    public void showLeftMenu() {
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void hideLeftMenu() {
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void showNoBusinessPopup(FullScreenDialogData data) {
        new FullScreenDialog(this, data).show();
    }

    @Override
    public void showNoPrivatePopup(FullScreenDialogData data) {
        new FullScreenDialog(this, data).show();
    }

    @Override
    public void showFutureOrderData(Long time, boolean blue) {
        futureDot.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFutureOrderData() {
        futureDot.setVisibility(View.GONE);
    }

    @Override
    public void showLogoutProgress() {
        logoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLogoutProgress() {
        logoutProgress.setVisibility(View.GONE);
    }

    /**
     * Takes a View visibility constant and applies it to the icon and the label together, so the
     * entry appears or disappears as a whole. The payment, promo and project setters below work
     * the same way.
     */
    @Override
    public void setProfileVisibility(int visibility) {
        profileIcon.setVisibility(visibility);
        profileLabel.setVisibility(visibility);
    }

    @Override
    public void setPaymentVisibility(int visibility) {
        paymentsIcon.setVisibility(visibility);
        paymentsLabel.setVisibility(visibility);

    }

    @Override
    public void setPromoVisibility(int visibility) {
        promoIcon.setVisibility(visibility);
        promoLabel.setVisibility(visibility);

    }

    @Override
    public void setBusinessProjectVisibility(int visibility) {
        businessProjectsIcon.setVisibility(visibility);
        businessProjectsLabel.setVisibility(visibility);
    }

    @Override
    public void setSwitchUserVisibility(int visibility) {
        loginSwitch.setVisibility(visibility);
    }

    @Override
    public void setSwitchStartPosition(boolean startPosition) {
        // The boolean is passed straight to setPrivate.
        loginSwitch.setPrivate(startPosition);
    }

    @Override
    public void setFaqLabel(int stringId) {
        infoLabel.setText(stringId);
    }

    @Override
    public void setMenuProfileBackground(int backgroundId) {
        // backgroundId must be a colour resource; ContextCompat resolves it against this activity.
        menuProfileBackground.setBackgroundColor(ContextCompat.getColor(this, backgroundId));
    }

    @Override
    public void setHelloValue(int stringId, String value) {
        // A null value sets empty text, so the name from a previous user does not remain.
        if (value != null) {
            tvHi.setText(value);
        } else {
            tvHi.setText("");
        }
    }

    @Override
    public void setVipVisibility(int visibility) {
        vip.setVisibility(visibility);
    }

    @Override
    public void setCardHintVisibility(int visibility) {
        // Posted through runOnUiThread, so callers may be on any thread; the other setters here
        // touch views directly.
        runOnUiThread(() -> paymentsDot.setVisibility(visibility));
    }

    @Override
    public void checkTokenAccount(AuthTokenListener tokenListener) {
        // Lists only accounts already authorized, allows automatic selection, and reads the server
        // client id from resources. The result reaches tokenListener through AuthTokenManager.
        GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(true)
                .setAutoSelectEnabled(true)
                .setServerClientId(getString(R.string.auth_google_server_client_id))
                .build();

        authTokenManager.loginWithGoogle(this, googleIdOption, tokenListener);
    }
}
