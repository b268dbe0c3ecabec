/*
 * Gives the domain layer its app configuration, and most calls pass straight through to
 * FirebaseConfigWrapper. Only getPoi wraps its result, building a new PoiSettings from the POI
 * configs on each call. The locale comes from the JVM default, and test mode is always false.
 */
package pl.valritia.domain.interactor;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import pl.valritia.data.PaymentAdvertData;
import pl.valritia.data.PoiSettings;
import pl.valritia.data.json.CountryPrefixes;
import pl.valritia.domain.FirebaseConfigWrapper;

public class ConfigInteractor implements IConfigInteractor {

    private final FirebaseConfigWrapper firebaseConfigWrapper;

    @Inject
    public ConfigInteractor(FirebaseConfigWrapper firebaseConfigWrapper) {
        this.firebaseConfigWrapper = firebaseConfigWrapper;
    }

    @Override
    public boolean isGoogleProReconing() {
        return firebaseConfigWrapper.isGoogleProReckoning();
    }

    @Override
    public boolean showCookies() {
        return firebaseConfigWrapper.isShowCookies();
    }

    @Override
    public int getCodeSendInterval() {
        return firebaseConfigWrapper.getSendCodeInterval();
    }

    @Override
    public List<PaymentAdvertData> getPaymentAdvertData() {
        return firebaseConfigWrapper.getPaymentAdvertData();
    }

    @Override
    public PoiSettings getPoi() {
        return new PoiSettings(firebaseConfigWrapper.getPoiConfigs());
    }

    @Override
    public CountryPrefixes getCountryPrefixesConfig() {
        return firebaseConfigWrapper.getCountryPrefixesConfig();
    }

    @Override
    public Locale getCurrentLocale() {
        // Read at call time, so a change to the default locale made later in the process shows up
        // on the next call.
        return Locale.getDefault();
    }

    @Override
    public boolean isTestMode() {
        return false;
    }
}
