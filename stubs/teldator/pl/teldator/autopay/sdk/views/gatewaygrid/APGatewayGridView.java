package pl.teldator.autopay.sdk.views.gatewaygrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.base.APPaymentMethodView;

/**
 * Stand-in for the payment SDK's (Autopay) choice of one gateway from a list, by name. The pay
 * button is enabled once one is chosen.
 */
public class APGatewayGridView extends APPaymentMethodView {
    public RadioGroup gatewayGroup;

    public APGatewayGridView(Context context) {
        super(context);
    }

    public APGatewayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APGatewayGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APGatewayGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_gateway_grid, this);
    }

    @Override
    public void initViews() {
        findViews();
        gatewayGroup = findViewById(R.id.ap_gateway_grid);
        gatewayGroup.setOnCheckedChangeListener((group, checkedId) -> setPayButtonEnable(checkedId != View.NO_ID));
    }

    @Override
    public void applyAttributes(Context context, AttributeSet attrs) {
    }

    public void setData(List<APGateway> gateways) {
        gatewayGroup.removeAllViews();
        setPayButtonEnable(false);
        for (APGateway gateway : gateways) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(gateway.getGatewayName());
            button.setTag(gateway);
            gatewayGroup.addView(button);
        }
    }

    public APGateway getSelectedGateway() {
        View checked = gatewayGroup.findViewById(gatewayGroup.getCheckedRadioButtonId());
        return checked == null ? null : (APGateway) checked.getTag();
    }
}
