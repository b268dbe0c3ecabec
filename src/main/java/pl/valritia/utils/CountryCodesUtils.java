/*
 * Maps ISO country codes to international dialing prefixes and picks a default prefix for the
 * device. A static list of CountryCode pairs is built first and then copied into a lookup map
 * keyed by country. getDefaultCountryCode reads the locale's country from the Context's
 * configuration and looks it up in that map, falling back to +48.
 */
package pl.valritia.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.valritia.data.CountryCode;

public class CountryCodesUtils {
    /**
     * Returned whenever the locale is missing, has no country, or its country is not a key in the
     * map, e.g. a device set to JP.
     */
    private static final String DEAFAULT_CODE = "+48";
    /**
     * Filled by the static block below. Static initializers run in source order, so the list is
     * complete before the map block reads it.
     */
    public static final List<CountryCode> COUNTRY_CODES = new ArrayList<>();
    static {
        COUNTRY_CODES.add(new CountryCode("AT", "+43"));
        COUNTRY_CODES.add(new CountryCode("BY", "+375"));
        COUNTRY_CODES.add(new CountryCode("BE", "+32"));
        COUNTRY_CODES.add(new CountryCode("BG", "+359"));
        COUNTRY_CODES.add(new CountryCode("HR", "+385"));
        COUNTRY_CODES.add(new CountryCode("CY", "+357"));
        COUNTRY_CODES.add(new CountryCode("CZ", "+420"));
        COUNTRY_CODES.add(new CountryCode("DK", "+45"));
        COUNTRY_CODES.add(new CountryCode("EE", "+372"));
        COUNTRY_CODES.add(new CountryCode("FI", "+358"));
        COUNTRY_CODES.add(new CountryCode("FR", "+33"));
        COUNTRY_CODES.add(new CountryCode("DE", "+49"));
        COUNTRY_CODES.add(new CountryCode("GI", "+350"));
        COUNTRY_CODES.add(new CountryCode("GR", "+30"));
        COUNTRY_CODES.add(new CountryCode("HU", "+36"));
        COUNTRY_CODES.add(new CountryCode("IS", "+354"));
        COUNTRY_CODES.add(new CountryCode("IE", "+353"));
        COUNTRY_CODES.add(new CountryCode("IT", "+39"));
        COUNTRY_CODES.add(new CountryCode("LV", "+371"));
        COUNTRY_CODES.add(new CountryCode("LI", "+423"));
        COUNTRY_CODES.add(new CountryCode("LT", "+370"));
        COUNTRY_CODES.add(new CountryCode("LU", "+352"));
        COUNTRY_CODES.add(new CountryCode("MT", "+356"));
        COUNTRY_CODES.add(new CountryCode("NL", "+31"));
        COUNTRY_CODES.add(new CountryCode("NO", "+47"));
        COUNTRY_CODES.add(new CountryCode("PL", "+48"));
        COUNTRY_CODES.add(new CountryCode("PT", "+351"));
        COUNTRY_CODES.add(new CountryCode("RO", "+40"));
        COUNTRY_CODES.add(new CountryCode("SK", "+421"));
        COUNTRY_CODES.add(new CountryCode("SI", "+386"));
        COUNTRY_CODES.add(new CountryCode("ES", "+34"));
        COUNTRY_CODES.add(new CountryCode("SE", "+46"));
        COUNTRY_CODES.add(new CountryCode("TR", "+90"));
        COUNTRY_CODES.add(new CountryCode("UA", "+380"));
        COUNTRY_CODES.add(new CountryCode("GB", "+44"));
        COUNTRY_CODES.add(new CountryCode("US", "+1"));
        COUNTRY_CODES.add(new CountryCode("RU", "+7"));
    }

    /**
     * Keyed by getName() of each entry. If two entries shared a name, put would keep only the
     * later prefix.
     */
    public static final Map<String, String> COUNTRY_CODES_MAP = new HashMap<>();
    static {
        for (CountryCode countryCode : COUNTRY_CODES) {
            COUNTRY_CODES_MAP.put(countryCode.getName(), countryCode.getCode());
        }
    }

    /**
     * The locale's country string, such as DE, is used directly as the map key. A country that is
     * not a key yields the default prefix instead of null.
     */
    public static String getDefaultCountryCode(Context context) {
        String countryCode = null;
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale != null) {
            String country = locale.getCountry();
            if (country != null) {
                String code = COUNTRY_CODES_MAP.get(country);
                if (code != null) {
                    countryCode = code;
                }
            }
        }
        return (countryCode !=null ? countryCode : DEAFAULT_CODE);
    }
}
