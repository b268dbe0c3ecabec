/*
 * Shows the user's charity foundations in a RecyclerView, a description paragraph and a widget
 * with the collected amount, acting as CharityUi for CharityPresenter. Views and string resources
 * are bound by bindView, which the setContentView override calls. onCreate uses rootLayout,
 * bottomMargin and rvFoundations right after super.onCreate, so the content view must already be
 * set by then. Adapter clicks go to the presenter, and the presenter calls back the setters to
 * fill the list, the description and the amount.
 */
package pl.valritia.ui.screen.payment.charity;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.valritia.R;
import pl.valritia.databinding.ActivityCharityListBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.adapters.charity.FoundationListItem;
import pl.valritia.ui.adapters.charity.list.FoundationListAdapter;
import pl.valritia.ui.dialogs.AlertDialog;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.CharityWidget;
import pl.valritia.utils.TextUtils;

public class CharityActivity extends BaseActivity<CharityPresenter, ActivityCharityListBinding> implements CharityUi {

    private RecyclerView rvFoundations;
    private FoundationListAdapter foundationAdapter;
    private View rootLayout;
    private TextView tvDesc;
    private String descString;
    private String desc2String;
    private String desc3String;
    private CharityWidget charityWidget;
    private String amountString;
    private String amountString2;
    private View bottomMargin;

    /**
     * Close button; a click goes through onBackPressed just like the system back action.
     */
    private View mAddpaymentIvclose;

    private void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected CharityPresenter providePresenter(Router router, AppComponent appComponent) {
        return new CharityPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityCharityListBinding getViewBinding() {
        return ActivityCharityListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        correctBottomMargin(rootLayout, bottomMargin);
        // Both adapter callbacks pass their argument to the presenter unchanged.
        foundationAdapter = new FoundationListAdapter(new FoundationListAdapter.OnFoundationSelectedListener() {
            @Override
            public void onFoundationClicked(String foudnationKey) {
                presenter.onFoundationClicked(foudnationKey);
            }

            @Override
            public void onLinkClicked(String url) {
                presenter.onLinkClicked(url);
            }
        });
        rvFoundations.setAdapter(foundationAdapter);
        rvFoundations.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Binding happens as soon as the content view is set, so the fields are assigned before
     * onCreate reads them.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    public void setFoundations(List<FoundationListItem> items, String charityOption) {
        foundationAdapter.setFoundations(items, charityOption);
    }

    @Override
    public void showAdditionalDesc() {
        // Joins the three description strings with single spaces and bolds the first and third
        // parts.
        Spanned desc = TextUtils.boldFragments(descString + " " + desc2String + " " + desc3String, descString, desc3String);
        tvDesc.setText(desc);
    }

    @Override
    public void hideAdditionalDesc() {
        // Short variant that leaves out the third part and bolds only the first.
        Spanned desc = TextUtils.boldFragments(descString + " " + desc2String, descString);
        tvDesc.setText(desc);
    }

    @Override
    public void setAmountVisibility(int visibility) {
        charityWidget.setVisibility(visibility);
    }

    @Override
    public void setAmount(String amount) {
        // Nests the formats: the raw amount goes into charity_amount2, and that text goes into
        // charity_amount; only the inner amount text is bolded.
        String amountText = String.format(amountString2, amount);
        String descText = String.format(amountString, amountText);
        charityWidget.setDesc(TextUtils.boldFragment(descText, amountText));
    }

    @Override
    public void showConfirmGoToUrlDialog(AlertDialog.DialogListener dialogListener) {
        // The dialog uses the exit icon and the logout title and description string resources.
        new AlertDialog.Builder(this)
                .listener(dialogListener)
                .icon(R.drawable.ic_exit)
                .title(R.string.dialog_logout_title)
                .desc(R.string.dialog_logout_desc)
                .build()
                .show();
    }

    private void bindView() {
        rvFoundations =
                binding.activityCharityListRvItems;
        rootLayout =
                binding.rootLayout;
        tvDesc =
                binding.activityCharityListTvDesc;
        charityWidget =
                binding.activityCharityListCharity;
        bottomMargin =
                binding.activityCharityListBottomMargin;
        // Strings are read once here and reused each time the description or amount is set.
        descString = getString(R.string.charity_desc);
        desc2String = getString(R.string.charity_desc2);
        desc3String = getString(R.string.charity_desc3);
        amountString = getString(R.string.charity_amount);
        amountString2 = getString(R.string.charity_amount2);

        mAddpaymentIvclose = binding.addPaymentIvClose;

        mAddpaymentIvclose.setOnClickListener(view -> onBackClicked());
    }

}
