/*
 * Shell for screens with a navigation drawer. On create it looks up the drawer header's views,
 * wires each menu entry's icon and label to one presenter callback, and sizes the logout area
 * around the system navigation bar. Only then does it let the presenter initialise. From there the
 * presenter drives the menu through the BaseMenuUi setters, which show or hide entries, set texts,
 * backgrounds and dot images, and open popups or the drawer. User actions go back to the presenter
 * as plain method calls, and the logout confirmation dialog is built lazily and kept.
 */
package pl.valritia.ui.base.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.norrovio.lib.AmMonitoring;
import com.google.android.material.navigation.NavigationView;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.dialogs.OptionsDialog;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.TextUtils;
import pl.valritia.views.LoginSwitch;

public abstract class BaseMenuActivity<Presenter extends BaseMenuPresenter<? extends BaseMenuUi>>
        extends BaseActivity<Presenter> implements BaseMenuUi {

    /**
     * init reads header view 0 of navigationView, so the layout must give the drawer a header.
     */
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawer;

    private View menuProfileBackground;
    private View menuProfileBottomBackground;
    private View space;
    private TextView tvHi;
    private TextView infoLabel;
    private View profileLabel;
    private View profileIcon;
    private View promoLabel;
    private View promoIcon;
    private View paymentsDot;
    private View paymentsLabel;
    private View paymentsIcon;
    private View futureDot;
    private View logout;
    private View logoutProgress;
    private ImageView dotL;
    private ImageView dotM;
    private ImageView dotS;
    private OptionsDialog mLogoutOptionsDialog;
    private LoginSwitch loginSwitch;
    private View vip;

    /**
     * BindDimen on an int field gives the dimension resource as whole pixels; it is the base gap
     * below the logout container.
     */
    @BindDimen(R.dimen.offset_medium)
    int offset;
    /**
     * Created in onCreate; the logout confirm button sends a custom event through it.
     */
    private AmMonitoring amMonitor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before amMonitor is assigned, which works because amMonitor is only read when
        // the logout confirm button is pressed.
        init();
        amMonitor = NorroVioUtils.initAmMonitor(getBaseContext());
        // The registration token is requested only when the Play services check passes; otherwise
        // no request is made.
        if (NorroVioUtils.checkPlayServices(this)){
            amMonitor.resolveRegistrationToken();
        }
    }

    private void init() {
        // Every menu entry is looked up in this first header view, so all entry ids must exist
        // inside the header layout.
        final View headerView = navigationView.getHeaderView(0);

        tvHi = (TextView) headerView.findViewById(R.id.menuProfileName);
        vip = headerView.findViewById(R.id.menuProfileVip);
        loginSwitch = (LoginSwitch) headerView.findViewById(R.id.menuProfile_loginSwitch);
        menuProfileBackground = headerView.findViewById(R.id.menuProfile_background);
        menuProfileBottomBackground = headerView.findViewById(R.id.menuProfile_bottomBackground);
        space = headerView.findViewById(R.id.menu_space);

        handleProfile(headerView);
        handleSavedLocations(headerView);
        handleHistoricalRides(headerView);
        handleFutureRides(headerView);
        handlePayments(headerView);
        handleFaq(headerView);
        handlePromo(headerView);
        // Unlike the entry handlers, handleLogout searches the whole navigation view, not just the
        // header.
        handleLogout();
        setLoginToogleButtonListener();
        handleDots(headerView);

        // Runs last so any setter the presenter calls during init finds every view field already
        // assigned; calling it earlier would dereference null fields.
        presenter.init();
    }

    private void handleDots(View headerView) {
        dotL = (ImageView) headerView.findViewById(R.id.menuProfile_circleL);
        dotM = (ImageView) headerView.findViewById(R.id.menuProfile_circleM);
        dotS = (ImageView) headerView.findViewById(R.id.menuProfile_circleS);
    }

    private void handleLogout() {
        FrameLayout fakeContainer = (FrameLayout) navigationView.findViewById(R.id.navigationView_buttonContainer);
        logout = navigationView.findViewById(R.id.fragChangeUserDataBtnLogout);
        logout.setOnClickListener(v -> logoutUser());

        logoutProgress = navigationView.findViewById(R.id.menu_logout_progress);

        // With a navigation bar, the container's bottom margin and the spacer follow the bar inset
        // on each insets pass. For example, offset 16 and a 48 px bar give a 64 px margin and a
        // spacer 48 px taller than the container. Without a bar, the spacer is the container
        // height plus offset and the margin stays as laid out.
        if (hasNavigationBar(getResources())) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (view, windowInsetsCompat) -> {
                int b = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                ((FrameLayout.LayoutParams) fakeContainer.getLayoutParams()).setMargins(0, 0, 0, offset + b);
                correctSpaceHeight(fakeContainer, b);
                return windowInsetsCompat;
            });
        } else {
            correctSpaceHeight(fakeContainer, offset);
        }
    }

    /**
     * The offset parameter shadows the field, so the caller picks the extra amount: the bar inset
     * or the field. Both posts defer the read past pending layout work, because getHeight()
     * returns 0 before the container is laid out.
     */
    private void correctSpaceHeight(View container, int offset) {
        container.post(() -> space.post(() -> {
            ViewGroup.LayoutParams spaceParams = space.getLayoutParams();
            // Spacer height is container height plus extra; a 120 px container with 16 extra gives
            // 136 px.
            spaceParams.height = container.getHeight() + offset;
            space.setLayoutParams(spaceParams);
        }));
    }

    private void handleProfile(View headerView) {
        profileIcon = headerView.findViewById(R.id.menu_ivProfile);
        profileLabel = headerView.findViewById(R.id.menu_tvProfile);
        profileLabel.setOnClickListener(onProfileClicked);
        profileIcon.setOnClickListener(onProfileClicked);
    }

    /**
     * One listener per entry is shared by icon and label, so both trigger the same presenter call;
     * the same pattern repeats below. Field initialisers run at construction, and presenter is
     * only read when a click happens.
     */
    private final View.OnClickListener onProfileClicked = view -> presenter.onProfileClicked();

    private void handleHistoricalRides(View headerView) {
        View iv = headerView.findViewById(R.id.menu_ivHistory);
        headerView.findViewById(R.id.menu_tvHistory).setOnClickListener(onHistoricalRidesClicked);
        iv.setOnClickListener(onHistoricalRidesClicked);
    }

    private final View.OnClickListener onHistoricalRidesClicked = view -> presenter.onHistoricalRidesClicked();

    private void handlePromo(View headerView) {
        promoIcon = headerView.findViewById(R.id.menu_ivPromo);
        promoLabel = headerView.findViewById(R.id.menu_tvPromo);
        promoLabel.setOnClickListener(onPromoClicked);
        promoIcon.setOnClickListener(onPromoClicked);
    }

    private final View.OnClickListener onPromoClicked = view -> presenter.onPromoClicked();

    private void handleSavedLocations(View headerView) {
        View iv;
        iv = headerView.findViewById(R.id.menu_ivLocations);
        headerView.findViewById(R.id.menu_tvLocations).setOnClickListener(onSavedLocationsClicked);
        iv.setOnClickListener(onSavedLocationsClicked);
    }

    private final View.OnClickListener onSavedLocationsClicked = view -> presenter.onSavedLocations();

    private void handleFutureRides(View headerView) {
        // Indicator toggled by showFutureOrderData and hideFutureOrderData.
        futureDot = headerView.findViewById(R.id.menu_ivFutureDot);
        View iv = headerView.findViewById(R.id.menu_ivFuture);
        headerView.findViewById(R.id.menu_future).setOnClickListener(onFutureRidesClicked);
        iv.setOnClickListener(onFutureRidesClicked);
    }

    private final View.OnClickListener onFutureRidesClicked = view -> presenter.onFutureRidesClicked();

    private void handlePayments(View headerView) {
        // Card hint indicator, toggled by setCardHintVisibility.
        paymentsDot = headerView.findViewById(R.id.menu_ivPaymentsDot);
        paymentsIcon = headerView.findViewById(R.id.menu_ivPayments);
        paymentsLabel = headerView.findViewById(R.id.menu_payments);
        paymentsLabel.setOnClickListener(onPaymentsClicked);
        paymentsIcon.setOnClickListener(onPaymentsClicked);
    }

    private final View.OnClickListener onPaymentsClicked = view -> presenter.onPaymentsClicked();

    private void handleFaq(View headerView) {
        // The FAQ entry has only a label; setFaqLabel can replace its text, and a click calls
        // onInfoClicked.
        infoLabel = (TextView) headerView.findViewById(R.id.menu_tvInfo);
        infoLabel.setOnClickListener(onFaqClicked);
    }

    private final View.OnClickListener onFaqClicked = view -> presenter.onInfoClicked();

    private void setLoginToogleButtonListener() {
        // Each side of the switch maps to its own presenter call.
        loginSwitch.setListener(new LoginSwitch.SelectUserTypeListener() {
            @Override
            public void selectBusiness() {
                presenter.onBusinessSwitched();
            }

            @Override
            public void selectPrivate() {
                presenter.onPrivateSwitched();
            }
        });
    }

    @Override
    public void showLeftMenu() {
        // START resolves to the left edge in left-to-right layouts and the right edge in
        // right-to-left ones.
        drawer.openDrawer(Gravity.START);
    }

    @Override
    public void hideLeftMenu() {
        drawer.closeDrawer(Gravity.START);
    }

    @Override
    public void showNoBusinessPopup() {
        // Not cancelable, so back or an outside tap cannot dismiss it and one of three buttons
        // must be chosen. Neutral only closes it, negative opens the registration link in an
        // external viewer and closes the drawer, and positive asks the presenter to change
        // profile.
        new AlertDialog.Builder(this)
                .setNeutralButton(R.string.dialog_no_business_account_neutral, (d, i) -> {
                })
                .setNegativeButton(R.string.dialog_no_business_account_negative, (d, i) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ExternalLinks.getRegisterLink(getResources()))));
                    hideLeftMenu();
                })
                .setPositiveButton(R.string.dialog_no_business_account_positive, (d, i) -> presenter.onChangeProfile())
                .setMessage(R.string.dialog_no_business_account_message)
                .setCancelable(false)
                .show();
    }

    @Override
    public void showNoPrivatePopup() {
        // Same shape as the business popup, but here the negative button goes through
        // presenter.onRegister instead of opening a link directly.
        new AlertDialog.Builder(this)
                .setNeutralButton(R.string.dialog_no_private_account_neutral, (d, i) -> {
                })
                .setNegativeButton(R.string.dialog_no_private_account_negative, (d, i) -> presenter.onRegister())
                .setPositiveButton(R.string.dialog_no_private_account_positive, (d, i) -> presenter.onChangeProfile())
                .setMessage(R.string.dialog_no_private_account_message)
                .setCancelable(false)
                .show();
    }

    @Override
    public void showFutureOrderData(Long acceptanceDate, boolean pendingOrder) {
        futureDot.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFutureOrderData() {
        futureDot.setVisibility(View.GONE);
    }

    private void logoutUser() {
        // Built on the first tap and reused after that, so the title, buttons and listener are set
        // only once.
        if (mLogoutOptionsDialog == null) {
            mLogoutOptionsDialog = new OptionsDialog(this);
            mLogoutOptionsDialog.hideIcon();
            mLogoutOptionsDialog.hideDescription();
            mLogoutOptionsDialog.setTitle(R.string.logout_dialog_title);
            mLogoutOptionsDialog.setLeftButtonText(R.string.logout_dialog_decline);
            mLogoutOptionsDialog.setRightButtonText(R.string.logout_dialog_confirm);
            mLogoutOptionsDialog.setOptionsDialogListener(new OptionsDialog.OptionsDialogListener() {

                @Override
                public void onOptionRightSelected(OptionsDialog dialog) {
                    // The event is sent before the presenter is told to log out.
                    NorroVioUtils.sendCustomEvent(amMonitor, "u_CHCE SIE WYLOGOWAC");
                    presenter.onLogoutClicked();
                }

                // Declining takes no action here.
                @Override
                public void onOptionLeftSelected(OptionsDialog dialog) {
                }
            });
        }
        mLogoutOptionsDialog.show();
        // Runs after show so the title setup and focus event reach a dialog that is on screen.
        mLogoutOptionsDialog.setTitleAccessibility();
        mLogoutOptionsDialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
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
     * Takes a View visibility constant and applies it to both icon and label, so an entry is never
     * half shown; the payment and promo setters below do the same.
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
    public void setSwitchUserVisibility(int visibility) {
        loginSwitch.setVisibility(visibility);
    }

    @Override
    public void setLogoutVisibility(int visibility) {
        logout.setVisibility(visibility);
    }

    @Override
    public void setSwitchStartPosition(boolean position) {
        // The boolean picks the switch's selected state; what each state means is defined in
        // LoginSwitch.
        loginSwitch.setSelected(position);
    }

    @Override
    public void setFaqLabel(int label) {
        // label is a string resource id, not text.
        infoLabel.setText(label);
    }

    @Override
    public void setMenuProfileBackground(int resId) {
        menuProfileBackground.setBackgroundResource(resId);
    }

    @Override
    public void setMenuProfileBottomBackground(int resId) {
        menuProfileBottomBackground.setBackgroundResource(resId);
    }

    @Override
    public void setHello(String hello) {
        tvHi.setText(hello);
    }

    @Override
    public void setHelloValue(int stringResHello, String name) {

        // A null name clears the greeting. Otherwise the text is the name plus "!", for example
        // "Sam" becomes "Sam!". The same string is passed as both text and fragment.
        if (name != null) {
            StringBuilder builder = new StringBuilder(name);
            builder.append("!");

            Spanned result = TextUtils.boldFragment(builder.toString(), builder.toString());
            tvHi.setText(result);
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
        // Posted through runOnUiThread, so unlike the other setters this one may be called from a
        // background thread.
        runOnUiThread(() -> paymentsDot.setVisibility(visibility));
    }

    /**
     * Each of the three header dots takes a drawable resource id.
     */
    @Override
    public void setLargeDot(int resId) {
        dotL.setImageResource(resId);
    }

    @Override
    public void setMediumDot(int resId) {
        dotM.setImageResource(resId);
    }

    @Override
    public void setSmallDot(int resId) {
        dotS.setImageResource(resId);
    }
}
