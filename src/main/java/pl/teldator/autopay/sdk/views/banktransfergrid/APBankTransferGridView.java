/*
 * Grid of gateways limited to the PBL and FAST_TRANSFER types, whose pay button reports the
 * selected gateway to a caller-supplied callback. setData validates the list against those two
 * types before handing it to the inherited grid, and setCallback installs a pay button listener
 * that builds fresh payment data on each click.
 */
package pl.teldator.autopay.sdk.views.banktransfergrid;

import autopay.internal.core.impl.common.utils.ThemeUtils;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.gatewaygrid.APGatewayGridView;

public final class APBankTransferGridView extends APGatewayGridView {

    public APBankTransferGridView(Context context) {
        super(context);
    }

    public APBankTransferGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APBankTransferGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APBankTransferGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The callback is checked when it is set, but the gateway is read from the current selection
     * only at click time, so selection changes made after this call are still picked up.
     */
    public void setCallback(APBankTransferGridViewCallback callback) {
        ThemeUtils.requireNonNull(callback);
        setPayButtonOnClickListener(view -> {
            HashMap<String, String> paymentData = new HashMap<String, String>() {{
                // The gateway id is sent as its decimal string under the key GatewayID.
                put("GatewayID", Long.toString(getSelectedGateway().getGatewayId()));
            }};
            callback.onPayClick(getSelectedGateway(), paymentData);
        });
    }

    @Override
    public void setData(List<APGateway> gateways) {
        // Validation runs before the superclass receives the list, so a list with other gateway
        // types is checked before it is stored.
        ThemeUtils.checkGateways(gateways, Arrays.asList(
                APGateway.APGatewayTypeEnum.PBL,
                APGateway.APGatewayTypeEnum.FAST_TRANSFER
        ));
        super.setData(gateways);
    }

}
