package autopay.internal.core.impl.common.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.List;
import java.util.Objects;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Stand-in for the payment SDK's (Autopay) internal view helpers.
 */
public final class ThemeUtils {
    public static boolean isDarkTheme(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * A view takes only gateways of the types it shows.
     */
    public static void checkGateways(List<APGateway> gateways, List<APGateway.APGatewayTypeEnum> types) {
        for (APGateway gateway : gateways) {
            if (!types.contains(gateway.getGatewayType())) {
                throw new IllegalArgumentException("Gateway type not allowed here: " + gateway.gatewayType);
            }
        }
    }

    public static void requireNonNull(Object object) {
        Objects.requireNonNull(object);
    }
}
