/*
 * Classifies the device from its configuration. It counts as a tablet when its smallest width is
 * at least 600 dp, and as small when its horizontal physical density (xdpi) is below 300. The
 * public methods read these values from the Context and pass them to pure private checks.
 */
package pl.valritia.utils

import android.content.Context

object DeviceUtils {

    private const val MIN_DPI_FOR_PLAN_TEXT = 300

    private const val RU_LANG = "ru"

    fun isSmallAndRuLangAndNotTablet(context: Context): Boolean {
        val isTablet = context.resources.configuration.smallestScreenWidthDp >= 600
        // Only the first locale in the configured list is considered.
        val currentLang = context.resources.configuration.locales.get(0).language
        val currentDpi = context.resources.displayMetrics.xdpi
        return isSmallAndRuLangAndNotTabletInternal(isTablet, currentDpi, currentLang)
    }

    fun isSmallAndNotTablet(context: Context): Boolean {
        val isTablet = context.resources.configuration.smallestScreenWidthDp >= 600
        val currentDpi = context.resources.displayMetrics.xdpi
        return isSmallAndNotTabletInternal(isTablet, currentDpi)
    }

    private fun isSmallAndRuLangAndNotTabletInternal(
        isTablet: Boolean,
        currentDpi: Float,
        currentLang: String
    ) = !isTablet && (currentDpi < MIN_DPI_FOR_PLAN_TEXT || currentLang == RU_LANG)

    private fun isSmallAndNotTabletInternal(
        isTablet: Boolean,
        currentDpi: Float
    ) = !isTablet && currentDpi < MIN_DPI_FOR_PLAN_TEXT
}
