/*
 * Screen for managing payment methods, acting as the view side of PaymentManagementPresenter.
 * onCreate reads a load delay and a close-with-result flag from the intent and passes them, with a
 * monitoring object, to presenter.configure. configure calls back confViews, which builds the list
 * adapter and asks the presenter for the first load. The presenter then pushes list contents,
 * auto-charge state, progress and charity widget state back through the PaymentManagementUi
 * methods, while taps and adapter callbacks go to the presenter. The adapter field is null until
 * confViews runs, so every method that touches it needs that call first.
 */
package pl.valritia.ui.payment.management;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.norrovio.lib.AmMonitoring;

import java.util.List;
import java.util.Locale;

import pl.valritia.R;
import pl.valritia.ui.adapters.VerticalItemDecoration;
import pl.valritia.adapters.payment.OnPaymentSelectedListener;
import pl.valritia.adapters.payment.PaymentMethodManageAdapter;
import pl.valritia.data.PaymentData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.DialogView;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.TextUtils;
import pl.valritia.views.CharityWidget;

public class PaymentManagementActivity extends BaseActivity<PaymentManagementPresenter> implements PaymentManagementUi {

    /**
     * The bound views and resources below are filled in by PaymentManagementActivity_ViewBinding.
     */
    @BindView(R.id.activityPaymentManagement_loader)
    View loader;
    @BindView(R.id.activityPaymentManagement_rvPaymentMethods)
    RecyclerView paymentMethodsList;
    @BindView(R.id.activityPaymentManagement_bottomMargin)
    View bottomMargin;
    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.activityPaymentManagement_addCard)
    View addCardView;
    @BindView(R.id.activityPaymentManagement_charity)
    CharityWidget charityWidget;
    @BindColor(R.color.green_4)
    int greenColor;
    @BindDimen(R.dimen.offset_16dp)
    int margin;
    @BindDrawable(R.drawable.divider_list)
    Drawable listDivider;
    @BindString(R.string.pop_up_play_in_payments_first_info)
    String popUpPlay;
    @BindString(R.string.add_payment_play_info)
    String playInfoText;
    @BindString(R.string.pop_up_play_in_payments_second_info)
    String playInfo;
    @BindString(R.string.charity_support)
    String charitySupport;

    /**
     * Created in confViews. It holds the list and its current selection, which onBackPressed reads
     * to tell the presenter what was chosen.
     */
    private PaymentMethodManageAdapter adapter;

    private OnPaymentSelectedListener onPaymentSelectedListener = new OnPaymentSelectedListener() {
        @Override
        public void onItemSelected(PaymentData paymentData) {
            // The row is marked in the adapter before the presenter saves it, so later reads of
            // getSelectedPaymentData, such as on back press, return this item.
            adapter.setSelected(paymentData);
            presenter.onItemSelected(paymentData);
        }

        @Override
        public void onAddCardSelected() {
            // Not used on this screen
        }
    };

    /**
     * The add icon and its label both reach the same presenter call, which chooses between the
     * payment-type chooser and the card form.
     */
    @OnClick({R.id.activityPaymentManagement_ivAddPaymentMethod, R.id.activityPaymentManagement_tvAddPaymentMethod})
    void onAddPaymentMethodCLicked() {
        presenter.onAddPaymentMethodClicked();
    }

    @OnClick(R.id.activityPaymentManagement_ivBack)
    void onBackButtonClicked() {
        // This goes through the overridden onBackPressed, so the back arrow and the system back
        // key both let the presenter decide how to leave.
        onBackPressed();
    }

    @OnClick(R.id.activityPaymentManagement_addCard)
    void onAddCardClicked() {
        presenter.onAddCardClicked();
    }

    @OnClick(R.id.activityPaymentManagement_ivAdd)
    void onEditClicked() {
        presenter.onEditClicked();
    }

    @OnClick(R.id.activityPaymentManagement_charity)
    void onCharityClicked() {
        presenter.onCharityClicked();
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_payment_management;
    }

    @Override
    protected PaymentManagementPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PaymentManagementPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        // The bottom spacer is corrected only on devices that report a navigation bar.
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, bottomMargin);
        }

        // init Am Monitor
        AmMonitoring monitoring = NorroVioUtils.initAmMonitor(getBaseContext());
        if (NorroVioUtils.checkPlayServices(this)) {
            // Resolve the push registration token when Play Services are available
            monitoring.resolveRegistrationToken();
        }

        // Missing extras give a delay of 0, so the first load starts at once, and false, so
        // leaving does not close with a result.
        long delay = getIntent().getLongExtra("arg_delay", 0);
        boolean closeWithResult = getIntent().getBooleanExtra("arg_result", false);

        // This must come after the monitoring setup, because configure stores these values and at
        // once triggers confViews and the first payment load.
        presenter.configure(monitoring, delay, closeWithResult);

    }

    @Override
    public void showPlayInfo(String phoneNumber) {
        // popUpPlay is a format string, and the connected phone number is put into it to build the
        // dialog title.
        String title = String.format(popUpPlay, phoneNumber);
        DialogView.Builder builder = new DialogView.Builder(this);
        builder.title(title)
                .extendedDesc(playInfo)
                .yesButtonLabel(R.string.guaranteed_price_error_positive).build().show();
    }

    @Override
    public void confViews(String phone) {
        adapter = new PaymentMethodManageAdapter();
        paymentMethodsList.addItemDecoration(new VerticalItemDecoration(margin, listDivider));
        paymentMethodsList.setLayoutManager(new LinearLayoutManager(this));
        paymentMethodsList.setAdapter(adapter);
        adapter.setOnSelectedListener(onPaymentSelectedListener);
        // When the auto-charge toggle changes, the currently selected payment is saved with the
        // new value, and the value is then mirrored back into the adapter.
        adapter.setOnPaymentAutoSelectedListener(enabled -> {
            presenter.setCurrentUserDefaultPayment(adapter.getSelectedPaymentData(), enabled);
            adapter.setAutoChargeState(enabled);
        });
        // This is a non-forced load; onActivityResult repeats it with force set to true.
        presenter.initPayments(this, false);
    }

    @Override
    public void fillFormWithCurrrentPaymentsData(List<PaymentData> list, PaymentData selected) {
        adapter.setPaymentMethods(list, selected);
    }

    @Override
    public void setAutoChargeState(boolean enabled) {
        adapter.setAutoChargeState(enabled);
    }

    @Override
    public void onBackPressed() {
        // The activity is not finished here. The presenter routes away itself and handles a null
        // selection.
        presenter.onBackPressed(adapter.getSelectedPaymentData());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request code, triggers a forced reload, so the payments are
        // fetched again after another screen returns.
        presenter.initPayments(this, true);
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
    public void setAddCardVisibility(int visibility) {
        addCardView.setVisibility(visibility);
    }

    @Override
    public void setCharityIcon(@DrawableRes int res) {
        charityWidget.setIcon(res);
    }

    @Override
    public void setCharityTitle(@StringRes int res) {
        charityWidget.setTitle(res);
    }

    @Override
    public void setCharityAmount(String amount) {
        // The amount is lowercased with Locale.ROOT and appended after the charity prefix; for
        // example, prefix P and amount "5 ABC" give "P 5 abc". The prefix is coloured green and
        // bolded, then the digits found by TextUtils.extractDigit are bolded within the same text.
        String description = charitySupport + " " + amount.toLowerCase(Locale.ROOT);
        String extractedDigit = TextUtils.extractDigit(amount);
        Spanned spanned = TextUtils.boldFragments(TextUtils.colorAndBoldFragment(description, charitySupport, greenColor), description, extractedDigit);
        charityWidget.setDesc(spanned);
    }

    @Override
    public void setCharityDesc(@StringRes int res) {
        charityWidget.setDesc(res);
    }

    @Override
    public void setCharityBackground(@DrawableRes int res) {
        charityWidget.setBackground(res);
    }

    @Override
    public void setCharityVisibility(int visibility) {
        charityWidget.setVisibility(visibility);
    }
}
