/*
 * Shows the user's planned ride, or an empty state, as the passive view of FutureOrderPresenter.
 * onCreate sends the detail view's cancel and edit callbacks to the presenter. It also passes on
 * the "arg_fo_details_data" intent extra, from which the presenter decides on a success message.
 * The presenter then switches between the details block and the empty state (no-order text, plan
 * button, in-order info) and fills in the date, addresses, payment and tariff text through the
 * setters below. The back button and the system back key both go to the presenter rather than
 * finishing the activity.
 */
package pl.valritia.ui.future_order;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.valritia.R;
import pl.valritia.analytics.firebase.FirebaseTracker;
import pl.valritia.data.FutureOrderDetailsShowData;
import pl.valritia.data.TariffTypeDesc;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.dialogs.FullScreenProgressDialog;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.DateUtils;
import pl.valritia.views.FutureOrderView;

public class FutureOrderActivity extends BaseActivity<FutureOrderPresenter> implements FutureOrderUi {

    /**
     * These views and the three strings below are filled by FutureOrderActivity_ViewBinding. A
     * missing layout id makes binding throw, naming the field.
     */
    @BindView(R.id.histFutureOrder_progress) View progress;
    @BindView(R.id.rootLayout) View rootLayout;
    @BindView(R.id.activityFutureOrder_details) FutureOrderView futureOrderView;
    @BindView(R.id.activityFutureOrder_tvNoOrder) View tvNoOrder;
    @BindView(R.id.activityFutureOrder_submit) View btnPlanOrder;
    @BindView(R.id.activityFutureOrder_orderInfo) View orderInfo;
    /**
     * Format strings used by setFilters, each formatted with the single price string it receives.
     */
    @BindString(R.string.rides_charge) String ridesCharge;
    @BindString(R.string.dialog_tariff_price_per_km_v2) String ridesChargePerKm;
    @BindString(R.string.rides_planned_taximeter) String taximeterString;

    private FirebaseTracker tracker;
    /**
     * Created on the first removal and reused after that, so it stays null until
     * showRemovingProgress runs; hideRemovingProgress relies on that null check.
     */
    private FullScreenProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        tracker =  new FirebaseTracker(this);
        futureOrderView.setListener(new FutureOrderView.FutureOrderListener() {
            @Override
            public void onCancelClicked() {
                presenter.onDeleteClicked();
            }

            @Override
            public void onEditClicked() {
                presenter.onEditClicked();
            }
        });

        // The extra may be absent, giving null. The presenter then shows no success message but
        // still loads the stored planned order.
        FutureOrderDetailsShowData fo = (FutureOrderDetailsShowData) getIntent().getSerializableExtra("arg_fo_details_data");
        presenter.setData(fo);
    }

    @OnClick(R.id.activityFutureOrder_submit)
    void onPlanRideCLicked() {
        presenter.onPlanRideClicked();
    }

    @OnClick(R.id.activityFutureOrder_ivBack)
    void onBackClicked() {
        presenter.onBackPressed();
    }

    @Override
    public void setInOrderInfoVisibility(int visibility) {
        orderInfo.setVisibility(visibility);
    }

    @Override
    public void setFutureOrderDate(long date) {
        // date is in epoch milliseconds, the unit Date(long) expects.
        futureOrderView.setDate(DateUtils.getDate2(this, new Date(date), false));
    }

    @Override
    public void setStartAddress(String startAddress) {
        futureOrderView.setStartAddress(startAddress);
    }

    @Override
    public void setTargetAddress(String targetAddress) {
        futureOrderView.setEndAddress(targetAddress);
    }

    /**
     * System back is not passed to super. The presenter decides whether to close the screen or
     * open the map, based on whether a ride is active.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void showConfirmRemoveDialog(FullScreenAlert.DialogListener dialogListener) {
        // The listener comes from the presenter. Its OK callback sends the cancel request and its
        // cancel callback does nothing.
        new FullScreenAlert.Builder(this)
                .title(R.string.rides_planned_delete_title)
                .desc(R.string.rides_planned_delete_desc)
                .okLabel(R.string.rides_planned_delete_ok)
                .cancelLabel(R.string.rides_planned_delete_cancel)
                .listener(dialogListener)
                .titleGravity(Gravity.CENTER_HORIZONTAL)
                .descGravity(Gravity.CENTER_HORIZONTAL)
                .build().show();
    }

    @Override
    protected FutureOrderPresenter providePresenter(Router router, AppComponent appComponent) {
        return new FutureOrderPresenter(this, router, appComponent);
    }

    @Override
    public void setPaymentIcon(int img) {
        futureOrderView.setPaymentIcon(img);
    }

    @Override
    public void setPaymentName(int name) {
        futureOrderView.setPaymentMethodName(name);
    }

    /**
     * Used where the payment label is a computed string rather than a string resource id.
     */
    @Override
    public void setApplicationPayment(String desc) {
        futureOrderView.setPaymentMethodName(desc);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void setFilters(List<TariffTypeDesc> filters, String charge, String extraChargePerKm) {
        // Builds one line: tariff descriptions joined by ", ", then the taximeter text, then the
        // charge and per-km charge if present. For example, descriptions "A" and "B" with charge
        // "5" and an empty per-km value give "A, B, " + taximeter + " " + ridesCharge formatted
        // with "5".
        StringBuilder finalString = new StringBuilder();
        String descriptions = Stream.of(filters)
                .map(filter -> filter.getDesc(this))
                .collect(Collectors.joining(", "));
        // The fragments to bold are each filter's label text, not its description. Only label text
        // that actually occurs in the built string can end up bold.
        List<String> fragmentsToBold = Stream.of(filters).map(filter -> getString(filter.getLabel())).toList();
        finalString.append(descriptions);
        // The separator is added only after at least one description, so an empty filter list
        // starts directly with the taximeter text.
        if (finalString.length() > 0) {
            finalString.append(", ");
        }
        finalString.append(taximeterString);

        // A null or empty charge adds neither the space nor the formatted text. The same holds for
        // the per-km charge below.
        if (!TextUtils.isEmpty(charge)) {
            finalString.append(" ");
            finalString.append(String.format(ridesCharge, charge));
        }
        if (!TextUtils.isEmpty(extraChargePerKm)) {
            finalString.append(" ");
            finalString.append(String.format(ridesChargePerKm, extraChargePerKm));
        }
        SpannableStringBuilder boldedString = pl.valritia.utils.TextUtils.boldFragments(finalString.toString(), fragmentsToBold);
        futureOrderView.setDetails(boldedString);
    }

    @Override
    public void setFutureOrderDetailsVisibility(int visibility) {
        futureOrderView.setVisibility(visibility);
    }

    @Override
    public void setNoOrderVisibility(int visibility) {
        tvNoOrder.setVisibility(visibility);
    }

    @Override
    public void setPlaRideVisibility(int visibility) {
        btnPlanOrder.setVisibility(visibility);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_future_order;
    }

    @Override
    public void setTariffIcon(int icon) {
        futureOrderView.setIcon(icon);
    }

    @Override
    public void setPaymentIconVisibility(int visibility) {
        futureOrderView.setPaymentIconVisibility(visibility);
    }

    @Override
    public void showRemovingProgress() {
        // One dialog instance serves every removal on this screen.
        if (progressDialog == null) {
            progressDialog = new FullScreenProgressDialog(this, R.string.rides_planned_removing);
        }
        progressDialog.show();
    }

    @Override
    public void hideRemovingProgress() {
        // Does nothing if removal progress was never shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showFoSaved(int label, Calendar calendar) {
        // The formatted date is wrapped in parentheses and inserted into the label's format
        // string. That same parenthesised part is then passed to unboldFragment before the toast.
        String date = "(" + DateUtils.getDate2(this, calendar.getTime(), false) + ")";
        showSuccessToast(pl.valritia.utils.TextUtils.unboldFragment(String.format(getString(label), date), date));
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        btnPlanOrder.setEnabled(enabled);
    }

    @Override
    public void setEditEnabled(boolean enabled) {
        futureOrderView.setEditEnabled(enabled);
    }
}
