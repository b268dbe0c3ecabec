package pl.teldator.autopay.sdk.views.categories;

import android.content.Context;
import android.util.AttributeSet;

import pl.teldator.autopay.sdk.views.base.APBaseView;

/**
 * Stand-in for the payment SDK's (Autopay) view that groups payment method views by category.
 * It holds the views put in it; the payment method views lock its back step while they pay.
 */
public final class APGatewayCategoriesView extends APBaseView {
    public boolean backButtonEnabled;

    public APGatewayCategoriesView(Context context) {
        super(context);
    }

    public APGatewayCategoriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayout(Context context) {
        setOrientation(VERTICAL);
    }

    @Override
    public void initViews() {
        backButtonEnabled = true;
    }

    @Override
    public void applyAttributes(Context context, AttributeSet attrs) {
    }

    public void changeBackButtonState(boolean enabled) {
        backButtonEnabled = enabled;
    }
}
