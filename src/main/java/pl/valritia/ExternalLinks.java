package pl.valritia;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import pl.valritia.mangers.UserManager;

/**
 * The web pages the app opens in the browser, in Polish for a Polish device and in English
 * otherwise.
 */
public final class ExternalLinks {

    private static final String BASE_URL = "https://www.valritia.example/";

    private ExternalLinks() {
    }

    public static String getTermsLink(Resources resources) {
        return page(resources, "terms");
    }

    public static String getPolicyLink(Resources resources) {
        return page(resources, "privacy-policy");
    }

    public static String getFaqLink(Resources resources) {
        return page(resources, "faq");
    }

    public static String getRegisterLink(Resources resources) {
        return page(resources, "business/register");
    }

    /**
     * Business users have their own price list.
     */
    public static String getPriceListLink(UserManager.UserType userType, Resources resources) {
        return page(resources, UserManager.UserType.BUSINESS.equals(userType) ? "business/price-list" : "price-list");
    }

    private static String page(Resources resources, String path) {
        String language = ConfigurationCompat.getLocales(resources.getConfiguration()).get(0).getLanguage();
        return BASE_URL + ("pl".equals(language) ? "pl/" : "en/") + path;
    }
}
