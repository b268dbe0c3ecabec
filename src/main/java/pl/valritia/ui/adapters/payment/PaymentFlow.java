/*
 * A ConstraintLayout Flow helper that restyles an advert text view after each layout pass,
 * depending on whether the flow wrapped it below the payment name. The two text views and the
 * width cap must first be set through the setters. Until both views are set, the extra step is
 * skipped.
 */
package pl.valritia.ui.adapters.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

public class PaymentFlow extends Flow {

    private int maxWidth;

    private TextView tvAdvert;
    private TextView tvPaymentName;

    public PaymentFlow(Context context) {
        super(context);
    }

    public PaymentFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updatePostLayout(ConstraintLayout container) {
        super.updatePostLayout(container);

        if (tvAdvert == null || tvPaymentName == null)
            return;

        // A top at or below the name's bottom means the advert wrapped onto its own line, so it
        // may take the full width and align to the start; otherwise it shares the line, capped and
        // centred.
        if (tvAdvert.getTop() >= tvPaymentName.getBottom()) {
            tvAdvert.setMaxWidth(Integer.MAX_VALUE);
            tvAdvert.setGravity(Gravity.START);
        } else {
            tvAdvert.setMaxWidth(maxWidth);
            tvAdvert.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Width in pixels used for the advert only when it sits beside the name; zero until set.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setTvAdvert(TextView tvAdvert) {
        this.tvAdvert = tvAdvert;
    }

    public void setTvPaymentName(TextView tvPaymentName) {
        this.tvPaymentName = tvPaymentName;
    }
}
