/*
 * Declares synchronous configuration queries: test mode, a code send interval, the current Locale,
 * feature flags, country prefix settings, POI settings and payment advert entries.
 */
package pl.valritia.domain.interactor;

import java.util.List;
import java.util.Locale;

import pl.valritia.data.PaymentAdvertData;
import pl.valritia.data.PoiSettings;
import pl.valritia.data.json.CountryPrefixes;

public interface IConfigInteractor {
    boolean isTestMode();
    int getCodeSendInterval();
    Locale getCurrentLocale();
    boolean isGoogleProReconing();
    boolean showCookies();

    CountryPrefixes getCountryPrefixesConfig();
    PoiSettings getPoi();
    List<PaymentAdvertData> getPaymentAdvertData();
}
