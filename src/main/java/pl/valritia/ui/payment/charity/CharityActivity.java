/*
 * Shows the list of charity foundations, a description and an optional total amount, and does the
 * drawing for CharityPresenter. The presenter pushes data in through the CharityUi methods. A tap
 * on a foundation row sends that foundation's key back to the presenter, and the close icon runs
 * the normal back navigation. onCreate uses rootLayout, bottomMargin and rvFoundations right after
 * super.onCreate, so the bound views must be in place by then.
 */
package pl.valritia.ui.payment.charity;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import pl.valritia.R;
import pl.valritia.adapters.charity.FoundationListItem;
import pl.valritia.adapters.charity.list.FoundationListAdapter;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.TextUtils;
import pl.valritia.views.CharityWidget;

public class CharityActivity extends BaseActivity<CharityPresenter> implements CharityUi {
    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.activityCharityList_rvItems)
    RecyclerView rvFoundations;
    @BindView(R.id.activityCharityList_tvDesc)
    TextView tvDesc;
    @BindView(R.id.activityCharityList_bottomMargin)
    View bottomMargin;
    @BindView(R.id.activityCharityList_charity)
    CharityWidget charityWidget;

    @BindString(R.string.charity_desc)
    String descString;
    @BindString(R.string.charity_desc2)
    String desc2String;
    @BindString(R.string.charity_desc3)
    String desc3String;
    @BindString(R.string.charity_amount)
    String amountString;
    @BindString(R.string.charity_amount2)
    String amountString2;

    /**
     * Built in onCreate; setFoundations passes data straight to it and relies on onCreate having
     * run first.
     */
    private FoundationListAdapter foundationAdapter;

    @OnClick(R.id.addPayment_ivClose)
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected CharityPresenter providePresenter(Router router, AppComponent component) {
        return new CharityPresenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        correctBottomMargin(rootLayout, bottomMargin);

        // The row callback only forwards the foundation key, and the presenter turns it into
        // navigation to the details screen.
        foundationAdapter = new FoundationListAdapter(foudnationKey ->
            presenter.onFoundationClicked(foudnationKey)
        );
        rvFoundations.setAdapter(foundationAdapter);
        rvFoundations.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_charity_list;
    }

    @Override
    public void setFoundations(List<FoundationListItem> foundations, String charityOption) {
        foundationAdapter.setFoundations(foundations, charityOption);
    }

    @Override
    public void showAdditionalDesc() {
        // Joins the three description strings with single spaces and bolds the first and third, so
        // parts "A", "B", "C" give "A B C" with A and C bold. hideAdditionalDesc builds the same
        // text without the third part.
        Spanned spanned = TextUtils.boldFragments(descString + " " + desc2String + " " + desc3String, descString, desc3String);
        tvDesc.setText(spanned);
    }

    @Override
    public void hideAdditionalDesc() {
        Spanned spanned = TextUtils.boldFragments(descString + " " + desc2String, descString);
        tvDesc.setText(spanned);
    }

    @Override
    public void setAmountVisibility(int visibility) {
        charityWidget.setVisibility(visibility);
    }

    @Override
    public void setAmount(String amount) {
        // Formats in two steps: the amount goes into amountString2, and that whole phrase goes
        // into amountString. The bold fragment is therefore the full inner phrase, so with "%s zł"
        // and "Total: %s", amount "12,50" shows "Total: 12,50 zł" with "12,50 zł" bold.
        String amountText2 = String.format(amountString2, amount);
        String amountText1 = String.format(amountString, amountText2);

        charityWidget.setDesc(TextUtils.boldFragment(amountText1, amountText2));
    }
}
