/*
 * Shows the current user's promo code screen, where MainPromoCodePresenter decides what appears
 * and this activity turns each call into a view visibility change or formatted text. View
 * references, strings and the highlight colour are all read in bindView, which the setContentView
 * override calls. onCreate then uses rootLayout and the hint strings after super.onCreate, so
 * setContentView must already have run by that point. Taps on the add, change, details and back
 * views go to the presenter. Results from the screens it opens come back through onActivityResult
 * and make the presenter reload or report a deleted code.
 */
package pl.valritia.ui.screen.promo_code.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;
import pl.valritia.databinding.ActivityMainPromoCodeBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.ResultCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.screen.promo_code.PromoCodeHelperKt;
import pl.valritia.ui.views.PromoCodeView;
import pl.valritia.utils.TextUtils;

public class MainPromoCodeActivity extends BaseActivity<MainPromoCodePresenter, ActivityMainPromoCodeBinding> implements MainPromoCodeUi {
    private View rootLayout;
    private View loader;
    private View tvChangeCode;
    private View tvAddCode;
    private TextView tvHint;
    private View tvNoCode;
    private PromoCodeView promoCodeView;
    private View promoCodeDetailsClickable;
    private View backButton;

    /**
     * hint1 is the part of the hint shown in bold, and hint2 follows it after one space.
     */
    private String hint1;
    private String hint2;

    /**
     * validTo and the used strings are format patterns. validTo takes the date, used2String takes
     * the used count then the maximum, and used1String wraps the text produced by used2String.
     */
    private String validTo;
    private String used1String;
    private String used2String;
    private String used3String;
    private int greenColor;

    @Override
    protected MainPromoCodePresenter providePresenter(Router router, AppComponent appComponent) {
        return new MainPromoCodePresenter(this, router, appComponent);
    }

    @Override
    protected ActivityMainPromoCodeBinding getViewBinding() {
        return ActivityMainPromoCodeBinding.inflate(getLayoutInflater());
    }

    private void initViews() {
        // Joins the two hint parts with a space and passes hint1 as the fragment to bold, so only
        // the leading part is styled.
        StringBuilder builder = new StringBuilder(hint1);
        builder.append(" ").append(hint2);
        tvHint.setText(TextUtils.boldFragment(builder.toString(), hint1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout is non-null here only because setContentView, and with it bindView, has
        // already run.
        setFullScreen(rootLayout);
        initViews();
    }

    @Override
    public void setContentView(View view) {
        // Binding right after the content is set keeps every view field and resource string filled
        // before any presenter call can use them.
        super.setContentView(view);
        bindView();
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
    public void setHintVisibility(int visibility) {
        tvHint.setVisibility(visibility);
    }

    @Override
    public void setNoPromoCodeVisibility(int visibility) {
        tvNoCode.setVisibility(visibility);
    }

    @Override
    public void setAddNewCodeVisibility(int visibility) {
        tvAddCode.setVisibility(visibility);
    }

    @Override
    public void setProCodeDetailsVisibility(int visibility) {
        promoCodeView.setVisibility(visibility);
    }

    @Override
    public void setChangeCodeVisibility(int visibility) {
        tvChangeCode.setVisibility(visibility);
    }

    @Override
    public void setPromoEveryRides(String value, Integer type, Boolean special) {
        // The discount text comes from PromoCodeHelperKt.getShortText, which gets the value, the
        // special flag and the tariff type. Note that the argument order there differs from this
        // method's parameters.
        Spanned desc = PromoCodeHelperKt.getShortText(this, value, special, type);
        promoCodeView.setDesc(desc);
    }

    @Override
    public void setValidTo(String date) {
        // The date is put into the validTo pattern and then passed as the fragment to bold, so the
        // date stands out inside the surrounding sentence.
        String validToText = String.format(this.validTo, date);
        promoCodeView.setDate(TextUtils.boldFragment(validToText, date));
    }

    private void onAddCodeClicked() {
        presenter.onPromoCodeAddClicked();
    }

    private void onPromoCodeClicked() {
        presenter.onPromoCodeClicked();
    }

    private void onBackClicked() {
        presenter.onBackClicked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result RESULT_CODE_REFRESH on request REQUEST_CODE_PROMO is handled as a deleted code, and
        // only RESULT_OK on request REQUEST_CODE_PROMO_ADD reloads. Any other result leaves the screen unchanged.
        if (requestCode == RequestCodes.REQUEST_CODE_PROMO) {
            if (resultCode == ResultCodes.RESULT_CODE_REFRESH) {
                // onCodeDeleted reloads the code and also shows a deletion toast.
                presenter.onCodeDeleted();
            }
        } else if (requestCode == RequestCodes.REQUEST_CODE_PROMO_ADD) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadCurrentPromoCode();
            }
        }
    }

    @Override
    public void setPromoCountedPerUser(int maxUsage, int used) {
        // Builds the inner text from used2String with used and then maxUsage, and nests it in
        // used1String. For example, used 2 and maxUsage 5 put "2" and "5" into the inner text, and
        // that text goes inside the outer sentence. split1 rebuilds the same inner text so
        // colorFragment can find it in desc2 and colour it green. After that, both numbers are
        // bolded.
        String desc2 = String.format(used1String, String.format(used2String, used, maxUsage));
        String split1 = String.format(used2String, used, maxUsage);
        SpannableStringBuilder text = TextUtils.colorFragment(desc2, split1, greenColor);
        String count = String.valueOf(maxUsage);
        String used1 = String.valueOf(used);
        promoCodeView.setDesc2(TextUtils.boldFragments(text, desc2, count, used1));
    }

    @Override
    public void setPromoCounted(int maxUsage) {
        // maxUsage both selects the plural form and fills it in. For example, maxUsage 3 picks the
        // form for 3 and inserts "3", and that number is then coloured green and bolded.
        String desc2 = getResources().getQuantityString(R.plurals.promotion_code_details_used3_plurals, maxUsage, maxUsage);
        String split1 = String.valueOf(maxUsage);
        SpannableStringBuilder text = TextUtils.colorFragment(desc2, split1, greenColor);
        promoCodeView.setDesc2(TextUtils.boldFragments(text, desc2, split1));
    }

    @Override
    public void setDesc2Visibility(int visibility) {
        promoCodeView.setDesc2Visibility(visibility);
    }

    private void bindView() {
        // Reads every view and resource once, so the formatting methods do not look up strings or
        // colours on each call.
        rootLayout = binding.rootLayout;
        loader = binding.activityMainPromoCodeLoader;
        tvNoCode = binding.activityMainPromoCodeTvNoCode;
        tvAddCode = binding.activityMainPromoCodeTvAddNewCode;
        tvHint = binding.activityMainPromoCodeTvHint;
        promoCodeView = binding.activityMainPromoCodePcDetails;
        tvChangeCode = binding.activityMainPromoCodeTvAddNewCodeChange;
        hint1 = getString(R.string.promotion_code_main_hint1);
        hint2 = getString(R.string.promotion_code_main_hint2);
        validTo = getString(R.string.promotion_code_main_code_date);
        used1String = getString(R.string.promotion_code_details_used1);
        used2String = getString(R.string.promotion_code_details_used2);
        used3String = getString(R.string.promotion_code_details_used3);
        // The colour is resolved against this activity's theme.
        greenColor = ResourcesCompat.getColor(getResources(), R.color.green_4, getTheme());
        // This is the same binding view as promoCodeView, so tapping the details card opens the
        // details screen.
        promoCodeDetailsClickable = binding.activityMainPromoCodePcDetails;
        backButton = binding.activityMainPromoCodeIvBack;
        // Both the change and add views start the same add-code flow.
        tvChangeCode.setOnClickListener(v -> onAddCodeClicked());
        tvAddCode.setOnClickListener(v -> onAddCodeClicked());
        promoCodeDetailsClickable.setOnClickListener(v -> onPromoCodeClicked());
        backButton.setOnClickListener(v -> onBackClicked());
    }
}
