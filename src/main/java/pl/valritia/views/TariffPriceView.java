/*
 * Row that shows a tariff label next to its price. Each constructor inflates the layout into this
 * view and binds the two text views. setLabel takes a string resource id, and setValue takes
 * ready-made text.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;

public class TariffPriceView extends ConstraintLayout {

    @BindView(R.id.tariffPriceLabel) TextView tvLabel;
    @BindView(R.id.tariffPriceValue) TextView tvValue;

    public TariffPriceView(Context context) {
        super(context);
        init();
    }

    public TariffPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TariffPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TariffPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tariff_price, this, true);
        ButterKnife.bind(this);
    }

    /**
     * res is a string resource id, not literal text.
     */
    public void setLabel(int res) {
        tvLabel.setText(res);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }
}
