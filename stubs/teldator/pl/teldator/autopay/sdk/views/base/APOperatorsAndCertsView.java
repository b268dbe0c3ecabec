package pl.teldator.autopay.sdk.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the payment SDK's (Autopay) strip of payment operators and certificates under a
 * payment method. The stand-in has no operator logos to show in it.
 */
public final class APOperatorsAndCertsView extends LinearLayout {
    public APOperatorsAndCertsView(Context context) {
        super(context);
    }

    public APOperatorsAndCertsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
