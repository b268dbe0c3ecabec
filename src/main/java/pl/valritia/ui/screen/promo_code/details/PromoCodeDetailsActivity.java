/*
 * Shows one promo code's details from a PromoCodeDto passed in the intent. onCreate reads the
 * extra and hands it to PromoCodeDetailsPresenter, which picks the parts to fill and calls the
 * setters here. bindView loads the format strings and two colours once, so each setter needs
 * setContentView to have run first. Most text is built by formatting a resource string and passing
 * chosen fragments to TextUtils for colour or bold styling. Close and delete taps go straight to
 * the presenter.
 */
package pl.valritia.ui.screen.promo_code.details;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;
import pl.valritia.data.PromoCodeDto;
import pl.valritia.data.json.PromoTarget;
import pl.valritia.data.json.PromotionCodeOrderType;
import pl.valritia.databinding.ActivityPromoCodeDetailsBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.screen.promo_code.PromoCodeHelperKt;
import pl.valritia.utils.TextUtils;

public class PromoCodeDetailsActivity extends BaseActivity<PromoCodeDetailsPresenter, ActivityPromoCodeDetailsBinding> implements PromoCodeDetailsUi {

    private View rootLayout;
    private TextView tvMax;
    private ProgressBar progressBar;
    private TextView tvUsedTotal;
    private TextView tvInfo;
    private TextView tvDiscount;
    private View loader;

    /**
     * Format strings cached in bindView; used1String takes the already formatted used2String text
     * as its only argument.
     */
    private String maxAmountString;
    private String used1String;
    private String used2String;
    private String used3String;
    private String detailsString;
    /**
     * Resolved against the current theme in bindView; green styles the usage figures and black
     * styles the code and the date.
     */
    private int greenColor;
    private int blackColor;
    private View mActivitypromocodedetailsIvclose;
    private View mActivitypromocodedetailsTvdelete;

    @Override
    protected PromoCodeDetailsPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PromoCodeDetailsPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityPromoCodeDetailsBinding getViewBinding() {
        return ActivityPromoCodeDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);

        // getSerializableExtra gives null when the extra is absent, and onNewData then changes
        // nothing on screen.
        PromoCodeDto promoCodeDto = (PromoCodeDto) getIntent().getSerializableExtra("dto_promo_code");

        presenter.onNewData(promoCodeDto);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        tvMax = binding.activityPromoCodeDetailsTvMax;
        progressBar = binding.activityPromoCodeDetailsPbUsed;
        tvUsedTotal = binding.activityPromoCodeDetailsTvUsed;
        tvInfo = binding.activityPromoCodeDetailsTvInfo;
        tvDiscount = binding.activityPromoCodeDetailsTvDetails;
        loader = binding.activityPromoCodeDetailsLoader;

        maxAmountString = getString(R.string.promotion_code_details_max);
        used1String = getString(R.string.promotion_code_details_used1);
        used2String = getString(R.string.promotion_code_details_used2);
        used3String = getString(R.string.promotion_code_details_used3);
        detailsString = getString(R.string.promotion_code_details_details);

        greenColor = ResourcesCompat.getColor(getResources(), R.color.green_4, getTheme());
        blackColor = ResourcesCompat.getColor(getResources(), R.color.black, getTheme());

        mActivitypromocodedetailsIvclose = binding.activityPromoCodeDetailsIvClose;
        mActivitypromocodedetailsTvdelete = binding.activityPromoCodeDetailsTvDelete;
        mActivitypromocodedetailsIvclose.setOnClickListener((v) -> onCloseClicked());
        mActivitypromocodedetailsTvdelete.setOnClickListener((v) -> onDeleteClicked());
    }

    private void onCloseClicked() {
        presenter.onCloseClicked();
    }

    private void onDeleteClicked() {
        presenter.onDeleteClicked();
    }

    @Override
    public void setCodeAndDate(String code, String date) {
        // detailsString takes the code and then the date; the same two raw strings, e.g. a code
        // "ABC", are passed again as the fragments to colour black.
        Spanned content = TextUtils.colorFragments(
                String.format(detailsString, code, date),
                blackColor,
                code, date);
        tvInfo.setText(content);
    }

    @Override
    public void setPromoDetailsEveryRide(String discount, int type, Integer tariffResId, Boolean isSpecial) {
        // The discount sentence comes from PromoCodeHelperKt.getLongText; type is the resource id
        // the presenter picked, and 0 for any type string it does not map.
        Spanned promoDetailsText = PromoCodeHelperKt.getLongText(this, discount, tariffResId, type, isSpecial);
        tvDiscount.setText(promoDetailsText);
    }

    @Override
    public void setPromoAddress(String address, PromoTarget promoTarget) {
        // The line appears only when both address and target are present; the target picks the
        // format string that receives the address.
        if (address != null && promoTarget != null) {
            String addressFormat = getString(PromoCodeHelperKt.getTargetAddressStringRes(promoTarget));
            String content = String.format(addressFormat, address);
            binding.activityPromoCodeDetailsTvPromoAddress.setText(content);
            binding.activityPromoCodeDetailsTvPromoAddress.setVisibility(View.VISIBLE);
        } else {
            binding.activityPromoCodeDetailsTvPromoAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPromoOrderType(PromotionCodeOrderType promoOrderType) {
        Integer orderTypeStringRes = PromoCodeHelperKt.getOrderTypeStringRes(promoOrderType);
        // The line is hidden when the type or its string resource is missing; the other branch
        // only sets the text and leaves visibility unchanged.
        if (promoOrderType != null && orderTypeStringRes != null) {
            binding.activityPromoCodeDetailsTvPromoOrderType.setText(orderTypeStringRes.intValue());
        } else {
            binding.activityPromoCodeDetailsTvPromoOrderType.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMaxAmountString(String string) {
        // maxAmountString receives the amount text exactly as the presenter's getMaxPln returns
        // it.
        String text = String.format(maxAmountString, string);
        tvMax.setText(text);
    }

    @Override
    public void setUsedProgress(int percent) {
        progressBar.setProgress(percent);
    }

    @Override
    public void setAlreadyUsed(int max, int used) {
        // With used 2 and max 5, used2String is formatted with 2 then 5, and that text is placed
        // into used1String. That inserted part is coloured green, then boldFragments gets the
        // coloured text, the full sentence and the strings "5" and "2".
        String used2Content = String.format(used2String, used, max);
        String usedContent = String.format(used1String, used2Content);

        Spanned content = TextUtils.boldFragments(
                TextUtils.colorFragment(usedContent, used2Content, greenColor),

                usedContent,

                String.valueOf(max),
                String.valueOf(used));
        tvUsedTotal.setText(content);
    }

    @Override
    public void setAlreadyUsed(int max) {
        // max both picks the plural form and fills it, e.g. max 3 selects the form for 3; that "3"
        // is then coloured green and passed on for bolding.
        String quantityUsed3 = getResources().getQuantityString(R.plurals.promotion_code_details_used3_plurals, max, max);
        Spanned content = TextUtils.boldFragments(
                TextUtils.colorFragment(quantityUsed3, String.valueOf(max), greenColor),
                quantityUsed3, String.valueOf(max));
        tvUsedTotal.setText(content);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // The presenter passes View.VISIBLE or View.GONE to this and the other visibility setters.
        progressBar.setVisibility(visibility);
    }

    @Override
    public void setTotalVisibility(int visibility) {
        tvUsedTotal.setVisibility(visibility);
    }

    @Override
    public void setMaxVisibility(int visibility) {
        tvMax.setVisibility(visibility);
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }
}
