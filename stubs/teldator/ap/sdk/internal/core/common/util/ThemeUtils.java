package ap.sdk.internal.core.common.util;

import android.content.Context;

/**
 * Stand-in for the payment SDK's (Autopay) internal theme helper of its card reader.
 */
public final class ThemeUtils {
    public static boolean isDarkTheme(Context context) {
        return autopay.internal.core.impl.common.utils.ThemeUtils.isDarkTheme(context);
    }
}
