/*
 * Abstract base for a payment method panel with a collapsible content area, a divider, an
 * operators-and-certificates view and a pay button. Subclasses call findViews from initViews to
 * bind these children, and each setter then skips its work when a child is missing or the input is
 * null, empty or zero. The visibleForCategories flag, set by setCategoryVisibility, gates
 * hideOrDisableClickable, changeContentState and resetViewStateForCategories. The grandparent view
 * is tested for APGatewayCategoriesView to decide whether operator info is shown and to toggle
 * that view's back button.
 */
package pl.teldator.autopay.sdk.views.base;

import autopay.internal.core.impl.common.utils.ThemeUtils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;

/**
 * Base (abstract) view for payment methods with content, divider and pay button.
 */
public abstract class APPaymentMethodView extends APBaseView {

    public LinearLayout contentLayout;
    public AppCompatTextView contentHeaderText;
    public View divider;
    public APOperatorsAndCertsView operatorsAndCertsView;
    public AppCompatButton payButton;
    /**
     * Starts true; while it is false, the three gated methods return at once, so a view hidden by
     * setCategoryVisibility stays hidden.
     */
    public final AtomicBoolean visibleForCategories = new AtomicBoolean(true);

    public APPaymentMethodView(Context context) {
        super(context);
    }

    public APPaymentMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APPaymentMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APPaymentMethodView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Any child missing from the inflated layout stays null, and the null checks in the methods
     * below rely on that.
     */
    public void findViews() {
        contentLayout = findViewById(R.id.ap_content);
        contentHeaderText = findViewById(R.id.ap_content_header_text);
        divider = findViewById(R.id.ap_divider);
        operatorsAndCertsView = findViewById(R.id.ap_operators_and_certs_view);
        payButton = findViewById(R.id.ap_pay_button);

        // Deferred to the message queue so the parent chain can be in place when the check runs;
        // any exception from posting is swallowed.
        try {
            post(this::showOperatorsAndCertsView);
        } catch (Exception ignored) {}
    }

    /**
     * A true argument leaves the view VISIBLE but not clickable, while false sets it GONE and
     * clickable.
     */
    public void hideOrDisableClickable(boolean show){
        if(!visibleForCategories.get()) { return; }
        setVisibility(show ? VISIBLE : GONE);
        setClickable(!show);
    }

    public void showOperatorsAndCertsView(){
        if(operatorsAndCertsView == null) { return; }

        try {
            // Shown only when the grandparent is not APGatewayCategoriesView; with no parent the
            // call throws, and the catch then shows the view anyway.
            if(!(getParent().getParent() instanceof APGatewayCategoriesView)){
                operatorsAndCertsView.setVisibility(VISIBLE);
            }
        } catch (Exception e){
            operatorsAndCertsView.setVisibility(VISIBLE);
        }
    }

    /**
     * Showing starts an alpha animation to 1 over 500 ms, and because hideView had set alpha to 0
     * the content fades in; the divider is hidden in both cases.
     */
    public void changeContentState(boolean show) {
        if (!visibleForCategories.get()) { return; }

        if (show) {
            if (contentLayout != null) {
                contentLayout.animate().alpha(1.0f).setDuration(500);
                contentLayout.setVisibility(VISIBLE);
            }
        } else {
            hideView(contentLayout);
        }

        if (divider != null) { divider.setVisibility(GONE); }
    }

    public boolean isContentVisible() {
        if (contentLayout == null) { return false; }
        return contentLayout.getVisibility() == VISIBLE;
    }

    /**
     * Restores the collapsed list state: panel visible and clickable, content hidden, divider
     * shown.
     */
    public void resetViewStateForCategories() {
        if (!visibleForCategories.get()) { return; }

        setVisibility(VISIBLE);
        setClickable(true);
        hideView(contentLayout);
        if (divider != null){divider.setVisibility(VISIBLE);}
    }

    /**
     * Not gated by the flag itself, so it always applies; passing false blocks the gated methods
     * until it is called again with true.
     */
    public void setCategoryVisibility(boolean visible) {
        visibleForCategories.set(visible);
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setContentHeaderText(String contentHeaderText) {
        if(this.contentHeaderText == null
                || contentHeaderText == null || contentHeaderText.isEmpty()) { return; }
        this.contentHeaderText.setText(contentHeaderText);
    }

    /**
     * SRC_IN replaces the color of every non-transparent pixel, white in dark theme and black
     * otherwise.
     */
    public void setImageViewDarkModeIfEnable(AppCompatImageView imageView) {
        int textColor = ThemeUtils.isDarkTheme(getContext()) ? android.R.color.white : android.R.color.black;
        imageView.setColorFilter( new PorterDuffColorFilter(ContextCompat.getColor(getContext(), textColor), PorterDuff.Mode.SRC_IN));
    }

    public void setPayButtonEnable(boolean enable){
        if(payButton == null) { return; }
        payButton.setEnabled(enable);
    }

    public void setPayButtonOnClickListener(OnClickListener onClickListener) {
        if(payButton == null || onClickListener == null) { return; }
        payButton.setOnClickListener(onClickListener);
    }

    public void setPayButtonText(String payButtonText) {
        if(payButton == null || payButtonText == null || payButtonText.isEmpty()) { return; }
        payButton.setText(payButtonText);
    }

    public void setPayButtonVisibility(boolean visibility) {
        if(payButton == null) { return; }
        payButton.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Acts only when the grandparent is APGatewayCategoriesView; a missing parent throws, and the
     * exception is swallowed with nothing changed.
     */
    public void updateBackButton(boolean enabled) {
        try {
            ViewParent viewParent = getParent().getParent();
            if(viewParent instanceof APGatewayCategoriesView){
                ((APGatewayCategoriesView)viewParent).changeBackButtonState(enabled);
            }
        } catch (Exception ignored) { }
    }

    /**
     * Expects the button's layout params to be LinearLayout.LayoutParams; a width of zero or below
     * is ignored, so an unset dimension attribute read as 0 keeps the layout's width.
     */
    public void setPayButtonWidth(int width) {
        if(payButton == null || width <= 0) { return; }
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) payButton.getLayoutParams();
        layoutParams.width = width;
        payButton.setLayoutParams(layoutParams);
    }

    /**
     * Returns 0 when there is no button; otherwise it returns the raw width param, which can be a
     * negative constant such as MATCH_PARENT (-1).
     */
    public int getPayButtonWidth() {
        if(payButton == null) { return 0; }
        return ((LinearLayout.LayoutParams) payButton.getLayoutParams()).width;
    }

    /**
     * Zero counts as no color, so a fully transparent value of 0 cannot be set through this
     * method.
     */
    public void setDividerColor(int color) {
        if(divider == null || color == 0) { return; }
        divider.setBackgroundColor(color);
    }

    /**
     * Tints the start, top, end and bottom compound drawables; empty slots come back as null and
     * are skipped.
     */
    public void setTextViewDarkModeIfEnable(TextView textView) {
        int textColor = ThemeUtils.isDarkTheme(getContext()) ? android.R.color.white : android.R.color.black;
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        for(Drawable drawable: drawables) {
            if (drawable != null) {
                drawable.setColorFilter( new PorterDuffColorFilter(ContextCompat.getColor(getContext(), textColor), PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
