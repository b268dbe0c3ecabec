package pl.teldator.autopay.sdk.views.blik;

import autopay.internal.core.impl.common.utils.ThemeUtils;
import autopay.internal.core.impl.payment.blik.BlikPaymentData;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collections;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.utils.APLog;
import pl.teldator.autopay.sdk.views.base.APPaymentMethodView;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;

/**
 * View for Blik payment method.
 * <p>
 * {@link #setCallback(APBlikViewCallback)} and
 * {@link #setData(APGateway)} methods must be called for correct work.
 */
public final class APBlikView extends APPaymentMethodView {

    /**
     * These fields are assigned in initViews during the base constructor. They have no
     * initializers, so those values survive.
     */
    public ProgressBar loaderProgress;
    public AppCompatTextView loaderHeaderText;
    public LinearLayout loaderLayout;

    public APBlikCodeView codeView;
    public APBlikViewCallback callback;
    public APGateway gateway;

    public APBlikView(Context context) {
        super(context);
    }

    public APBlikView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APBlikView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APBlikView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_blik, this);
    }

    @Override
    public void initViews() {
        // findViews must run first so that payButton exists before the code view's callback can
        // enable it.
        findViews();
        codeView = findViewById(R.id.ap_code_view);

        loaderProgress = findViewById(R.id.ap_loader);
        loaderHeaderText = findViewById(R.id.ap_loader_header_text);
        loaderLayout = findViewById(R.id.ap_loader_layout);

        // The code view's state decides whether the pay button is enabled.
        codeView.setStateChangedCallback(this::setPayButtonEnable);
    }

    @Override
    public void applyAttributes(Context context, AttributeSet attrs) {
        // attrs is null when the view is built in code; the layout defaults stay.
        if(attrs == null) { return; }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.APBlikView);
        // Three separate try blocks mean a failure in one attribute group does not skip the other
        // groups.
        try {
            String contentHeaderText = typedArray.getString(R.styleable.APBlikView_contentHeaderText);
            String loaderHeaderText = typedArray.getString(R.styleable.APBlikView_loaderHeaderText);
            setContentHeaderText(contentHeaderText);
            setLoaderHeaderText(loaderHeaderText);
        } catch (Exception e) {
            APLog.e("APBlikView", "Problem while analyzing texts attrs: ", e);
        }

        try {
            // Every attribute defaults to 0 or null, which the setters treat as "not set".
            int buttonWidth = typedArray.getDimensionPixelSize(R.styleable.APBlikView_buttonWidth, 0);
            setButtonWidth(buttonWidth);
        } catch (Exception e) {
            APLog.e("APBlikView", "Problem while analyzing buttonWidth attr: ", e);
        }

        try {
            int loaderColor = typedArray.getColor(R.styleable.APBlikView_loaderColor, 0);
            int codeTextSize = typedArray.getDimensionPixelSize(R.styleable.APBlikView_codeTextSize, 0);
            int codeTextColor = typedArray.getColor(R.styleable.APBlikView_codeTextColor, 0);
            int codeCursorDrawableId = typedArray.getResourceId(R.styleable.APBlikView_codeCursorDrawable, 0);
            int codeCellBackgroundColor = typedArray.getColor(R.styleable.APBlikView_codeBackgroundColor, 0);
            Drawable codeCellBackgroundDrawable = typedArray.getDrawable(R.styleable.APBlikView_codeCellBackgroundDrawable);
            int codeCellPadding = typedArray.getDimensionPixelSize(R.styleable.APBlikView_codeCellPadding, 0);
            int loaderHeaderTextColor = typedArray.getColor(R.styleable.APBlikView_loaderHeaderTextColor, 0);
            setLoaderColor(loaderColor);
            setCodeTextSize(codeTextSize);
            setCodeTextColor(codeTextColor);
            setCodeCursorDrawable(codeCursorDrawableId);
            setCodeBackgroundColor(codeCellBackgroundColor);
            setCodeCellBackgroundDrawable(codeCellBackgroundDrawable);
            setCodeCellPadding(codeCellPadding);
            setLoaderHeaderTextColor(loaderHeaderTextColor);
        } catch (Exception e) {
            APLog.e("APBlikView", "Problem while analyzing styles attrs: ", e);
        }

        // Recycled only after all three groups have been read; typedArray must not be used
        // afterwards.
        typedArray.recycle();
    }

    @Override
    public void changeContentState(boolean show) {
        super.changeContentState(show);
        if(show) {
            codeView.resetHint();
        }
    }

    @Override
    public void resetViewStateForCategories() {
        super.resetViewStateForCategories();
        // Runs even when the category flag has made the base reset a no-op.
        resetView();
    }

    /**
     * Sets the Blik gateway and, if a callback is set, the pay button listener.
     *
     * @param gateway Blik gateway.
     */
    public void setData(APGateway gateway) {
        // A gateway that is not BLIK is rejected by checkGateways before it is stored.
        ThemeUtils.checkGateways(Collections.singletonList(gateway),
                Collections.singletonList(APGateway.APGatewayTypeEnum.BLIK));
        this.gateway = gateway;
        // setData and setCallback may be called in either order. The listener is installed once
        // both are set, and each later call replaces it.
        setupPayButtonListener();
    }

    /**
     * Sets the pay button click callback and, if data is set, the pay button listener.
     *
     * @param callback PayButton click callback.
     */
    public void setCallback(APBlikViewCallback callback) {
        ThemeUtils.requireNonNull(callback);
        this.callback = callback;
        setupPayButtonListener();
    }

    public final void setupPayButtonListener() {
        // No listener is installed for an invalid gateway, so the pay button does nothing.
        if (callback == null || gateway == null || gateway.isInvalid()) { return; }
        setPayButtonOnClickListener(v -> {
            // Before the callback runs, input is locked, the loader is shown, and the pay and back
            // buttons are disabled. This state stays until resetView is called.
            codeView.clearFocus();
            codeView.setEnable(false);
            loaderLayout.setVisibility(VISIBLE);
            setPayButtonVisibility(false);
            updateBackButton(false);

            // The payment data receives this view itself, not a copy of the code.
            BlikPaymentData paymentData = new BlikPaymentData(APBlikView.this);
            callback.onPayClick(gateway, paymentData);
        });
    }

    /**
     * Reset view state.
     */
    public void resetView() {
        // Undoes every step of the pay click. The pay button stays disabled until the code view
        // reports a new state.
        codeView.hideKeyboard();
        codeView.setEnable(true);
        codeView.clear();
        codeView.resetHint();
        setPayButtonEnable(false);
        setPayButtonVisibility(true);
        loaderLayout.setVisibility(GONE);
        updateBackButton(true);
    }

    /**
     * Set custom button width in pixels.
     *
     * @param width Button width in [px].
     */
    public void setButtonWidth(int width) {
        setPayButtonWidth(width);
    }

    /**
     * Set loader color.
     *
     * @param loaderColor Loader color [int].
     */
    public void setLoaderColor(int loaderColor) {
        // 0 is the attribute default and means "keep the layout color".
        if(loaderColor == 0) { return; }
        this.loaderProgress.setIndeterminateTintList(ColorStateList.valueOf(loaderColor));
    }

    /**
     * Set custom loader header text.
     *
     * @param loaderHeaderText Loader header text.
     */
    public void setLoaderHeaderText(String loaderHeaderText) {
        if(loaderHeaderText == null || loaderHeaderText.isEmpty()) { return; }
        this.loaderHeaderText.setText(loaderHeaderText);
    }

    /**
     * Set custom loader header text color.
     *
     * @param color Color [int] for loader header text.
     */
    public void setLoaderHeaderTextColor(int color) {
        if(color == 0) { return; }
        loaderHeaderText.setTextColor(color);
    }

    /**
     * Set BLIK code text size in pixels.
     *
     * @param size Size of code text in [px].
     */
    public void setCodeTextSize(int size) {
        // Sizes of 0 or less are ignored, matching the attribute default of 0.
        if(size <= 0) { return; }
        codeView.setTextSize(size);
    }

    /**
     * Set BLIK code text color.
     *
     * @param color Color [int] for code text.
     */
    public void setCodeTextColor(int color) {
        if(color == 0) { return; }
        codeView.setTextColor(color);
    }

    /**
     * Set BLIK code view cursor Drawable.
     *
     * @param drawable Resource id of Drawable for cursor.
     */
    public void setCodeCursorDrawable(int drawable) {
        if(drawable == 0) { return; }
        codeView.setCursorDrawable(drawable);
    }

    /**
     * Set background color for BLIK code cells.
     *
     * @param color Color [int] for background of code cells.
     */
    public void setCodeBackgroundColor(int color) {
        if(color == 0) { return; }
        codeView.setCellBackgroundColor(color);
    }

    /**
     * Set background drawable for BLIK code cells.
     *
     * @param drawable Background Drawable for cells.
     */
    public void setCodeCellBackgroundDrawable(Drawable drawable) {
        if(drawable == null) { return; }
        codeView.setCellBackgroundDrawable(drawable);
    }

    /**
     * Set padding for BLIK code cells in pixels.
     *
     * @param padding Padding represented in integer in [px].
     */
    public void setCodeCellPadding(int padding) {
        if(padding <= 0) { return; }
        codeView.setCellPadding(padding);
    }

    /**
     * Returns null until setData has been called.
     */
    public static APGateway getGateway(APBlikView view) {
        return view.gateway;
    }

    public static APBlikCodeView getCodeView(APBlikView view) {
        return view.codeView;
    }
}
