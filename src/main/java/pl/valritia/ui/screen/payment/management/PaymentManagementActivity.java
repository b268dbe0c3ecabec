/*
 * Shows the user's payment methods in a list and forwards every tap to PaymentManagementPresenter,
 * which decides what to save and where to navigate. Views, strings and colors are bound in
 * bindView, which runs from the setContentView override, so they exist only once the content view
 * is set. onCreate then reads the delay and result extras and passes them to presenter.configure,
 * which calls back confViews to build the adapter and start the first load. After that the
 * presenter drives the screen through the PaymentManagementUi setters, and any screen returning
 * here triggers a refreshed reload.
 */
package pl.valritia.ui.screen.payment.management;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib.AmMonitoring;

import java.util.List;
import java.util.Locale;

import pl.valritia.R;
import pl.valritia.data.PaymentData;
import pl.valritia.databinding.ActivityPaymentManagementBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.adapters.VerticalItemDecoration;
import pl.valritia.ui.adapters.payment.OnPaymentSelectedListener;
import pl.valritia.ui.adapters.payment.PaymentMethodManageAdapter;
import pl.valritia.ui.dialogs.DialogView;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.CharityWidget;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.TextUtils;

public class PaymentManagementActivity extends BaseActivity<PaymentManagementPresenter, ActivityPaymentManagementBinding> implements PaymentManagementUi {

    private RecyclerView paymentMethodsRecycler;
    private PaymentMethodManageAdapter adapter;
    private View bottomMargin;
    private View rootLayout;
    private View addCardView;
    private CharityWidget charityWidget;
    private View editCard;
    private Drawable listDivider;
    private int margin;
    private String charitySupport;
    private int greenColor;
    private View loader;
    private String popUpPlay;
    private String playInfo;
    private String playInfoText;
    private View addPaymentMethodText;
    private View addPaymentMethodIcon;
    private View backIcon;

    /**
     * Updates the adapter's highlighted row first, then lets the presenter save the tapped method
     * as the user's default.
     */
    private OnPaymentSelectedListener onPaymentSelectedListener = new OnPaymentSelectedListener() {
        @Override
        public void onItemSelected(PaymentData item) {
            adapter.setSelected(item);
            presenter.onItemSelected(item);
        }

        @Override
        public void onAddCardSelected() {
        }
    };

    private void onAddPaymentMethodCLicked() {
        presenter.onAddPaymentMethodClicked();
    }

    private void onBackButtonClicked() {
        onBackPressed();
    }

    private void onAddCardClicked() {
        presenter.onAddCardClicked();
    }

    private void onEditClicked() {
        presenter.onEditClicked();
    }

    private void onCharityClicked() {
        presenter.onCharityClicked();
    }

    @Override
    protected PaymentManagementPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PaymentManagementPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityPaymentManagementBinding getViewBinding() {
        return ActivityPaymentManagementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout and bottomMargin are assigned in bindView, so the content view must already
        // be set here; the bottom margin is corrected only on devices with a navigation bar.
        setFullScreen(rootLayout);
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, bottomMargin);
        }
        // Play services are checked before asking AmMonitoring for a registration token; the
        // monitor is passed to the presenter either way, which uses it for custom events.
        AmMonitoring amMonitoring = NorroVioUtils.initAmMonitor(getBaseContext());
        if (NorroVioUtils.checkPlayServices(this)) {
            amMonitoring.resolveRegistrationToken();
        }
        // Missing extras fall back to no delay before loading and to closing without a result, in
        // which case leaving the screen outside an order goes to the map.
        long delay = getIntent().getLongExtra("arg_delay", 0);
        boolean closeWithResult = getIntent().getBooleanExtra("arg_result", false);
        presenter.configure(amMonitoring, delay, closeWithResult);
    }

    @Override
    public void setContentView(View view) {
        // bindView is called here so fields and click listeners are set as soon as the layout is
        // attached.
        super.setContentView(view);
        bindView();
    }

    @Override
    public void showPlayInfo(String playNumber) {
        // popUpPlay is used as a format pattern, so its string resource must hold a placeholder
        // for the connected play number.
        String title = String.format(popUpPlay, playNumber);
        new DialogView.Builder(this).title(title)
                .extendedDesc(playInfo)
                .yesButtonLabel(R.string.guaranteed_price_error_positive)
                .build()
                .show();
    }

    /**
     * Called once from presenter.configure; the adapter exists only from here on, and
     * onBackPressed and both selection listeners read it. The first load runs with refresh off,
     * and onActivityResult reloads with it on.
     */
    @Override
    public void confViews(String playNumber) {
        adapter = new PaymentMethodManageAdapter(this);
        paymentMethodsRecycler.addItemDecoration(new VerticalItemDecoration(margin, listDivider));
        paymentMethodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        paymentMethodsRecycler.setAdapter(adapter);
        adapter.setOnSelectedListener(onPaymentSelectedListener);
        // Toggling auto-charge re-saves the currently selected method with the new flag and
        // mirrors the flag in the adapter.
        adapter.setOnPaymentAutoSelectedListener(autoChargeChecked -> {
            presenter.setCurrentUserDefaultPayment(adapter.getSelectedPaymentData(), autoChargeChecked);
            adapter.setAutoChargeState(autoChargeChecked);
        });
        presenter.initPayments(false);
    }

    @Override
    public void fillFormWithCurrrentPaymentsData(List<PaymentData> paymentMethods, PaymentData currentPayment) {
        adapter.setPaymentMethods(paymentMethods, currentPayment);
    }

    @Override
    public void setAutoChargeState(boolean autoChargeState) {
        adapter.setAutoChargeState(autoChargeState);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the presenter saves or applies the selection and asks
        // the router to close or move on.
        presenter.onBackPressed(adapter.getSelectedPaymentData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning screen, whatever its request or result code, triggers a reload with
        // refresh set.
        presenter.initPayments(true);
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void setAddCardVisibility(int state) {
        addCardView.setVisibility(state);
    }

    @Override
    public void setCharityIcon(int drawable) {
        charityWidget.setIcon(drawable);
    }

    @Override
    public void setCharityTitle(int title) {
        charityWidget.setTitle(title);
    }

    @Override
    public void setCharityAmount(String amount) {
        // Lowercasing uses Locale.ROOT so the result does not depend on the device language.
        // Example: for prefix P and amount "5 PLN" the text is "P 5 pln"; P is colored green and
        // bolded, then the digits extracted from the original amount are bolded too.
        String basicText = charitySupport + " " + amount.toLowerCase(Locale.ROOT);
        Spanned charityText = TextUtils.boldFragments(TextUtils.colorAndBoldFragment(basicText, charitySupport, greenColor), basicText, TextUtils.extractDigit(amount));
        charityWidget.setDesc(charityText);
    }

    @Override
    public void setCharityDesc(int desc) {
        charityWidget.setDesc(desc);
    }

    @Override
    public void setCharityBackground(int background) {
        charityWidget.setBackground(background);
    }

    @Override
    public void setCharityVisibility(int visibility) {
        charityWidget.setVisibility(visibility);
    }

    @Override
    public void setEditVisibility(int visibility) {
        editCard.setVisibility(visibility);
    }

    /**
     * Fills every view, string, drawable, dimension and color field used above and wires all click
     * listeners; it runs from setContentView, before onCreate reaches setFullScreen.
     */
    private void bindView() {
        loader = binding.activityPaymentManagementLoader;
        popUpPlay = getString(R.string.pop_up_play_in_payments_first_info);
        playInfoText = getString(R.string.add_payment_play_info);
        playInfo = getString(R.string.pop_up_play_in_payments_second_info);
        paymentMethodsRecycler = binding.activityPaymentManagementRvPaymentMethods;
        bottomMargin = binding.activityPaymentManagementBottomMargin;
        rootLayout = binding.rootLayout;
        addCardView = binding.activityPaymentManagementAddCard;
        charityWidget = binding.activityPaymentManagementCharity;
        editCard = binding.activityPaymentManagementIvAdd;
        listDivider = ResourcesCompat.getDrawable(getResources(), R.drawable.divider_list, getTheme());
        margin = getResources().getDimensionPixelOffset(R.dimen.offset_16dp);
        charitySupport = getString(R.string.charity_support);
        greenColor = ResourcesCompat.getColor(getResources(), R.color.green_4, getTheme());
        addPaymentMethodText = binding.activityPaymentManagementTvAddPaymentMethod;
        addPaymentMethodIcon = binding.activityPaymentManagementIvAddPaymentMethod;
        backIcon = binding.activityPaymentManagementIvBack;

        // Both the text and the icon open the same add-payment-method flow.
        addPaymentMethodText.setOnClickListener(view -> onAddPaymentMethodCLicked());
        addPaymentMethodIcon.setOnClickListener(view -> onAddPaymentMethodCLicked());
        backIcon.setOnClickListener(view -> onBackButtonClicked());
        addCardView.setOnClickListener(view -> onAddCardClicked());
        editCard.setOnClickListener(view -> onEditClicked());
        charityWidget.setOnClickListener(view -> onCharityClicked());
    }
}
