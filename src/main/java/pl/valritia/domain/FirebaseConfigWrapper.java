/*
 * Reads feature flags, numbers and JSON-encoded lists from Firebase Remote Config and turns them
 * into app data objects. The constructor gets the shared Remote Config instance, applies a minimum
 * fetch interval and the bundled XML defaults, then starts an asynchronous fetch-and-activate.
 * Getters read whichever values are active at call time, so early calls may see only the defaults.
 * If setup throws IllegalStateException before config is assigned, config stays null and every
 * public getter falls back to false, zero, a fixed default, an empty list, an empty
 * CountryPrefixes or null. JSON values are parsed with a new Gson on each call. Tariff and advert
 * records share helpers for user types, minimum prices and dates.
 */
package pl.valritia.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.AdvertisementDetails;
import pl.valritia.data.AnimatedAdvert;
import pl.valritia.data.AnimatedAdvertJson;
import pl.valritia.data.BannerDataJson;
import pl.valritia.data.MapSource;
import pl.valritia.data.MapSourceFactory;
import pl.valritia.data.MinPriceData;
import pl.valritia.data.MinPriceItemJson;
import pl.valritia.data.PaymentAdvertData;
import pl.valritia.data.ProblemTag;
import pl.valritia.data.TariffTypeData;
import pl.valritia.data.TariffTypeJson;
import pl.valritia.data.json.CountryPrefixes;
import pl.valritia.data.json.PaymentAdvertJson;
import pl.valritia.data.json.PoiConfig;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.DateUtils;

import timber.log.Timber;

public class FirebaseConfigWrapper {
    private static final boolean DEV_MODE = false;
    /**
     * With DEV_MODE off the minimum fetch interval is 60 * 60 = 3600 seconds. With it on the
     * interval is 0, so every fetch bypasses the cached values.
     */
    private static final int FETCH_INTERVAL_IN_SEC = DEV_MODE ? 0 : 60 * 60;

    /**
     * Remote Config parameter names. Several getters below use inline literal keys instead of
     * constants.
     */
    private static final String KEY_PICKUP_SHOW_TAG = "pickuppoint_show_tag";
    private static final String KEY_TARGET_ADDRESS_REQ = "target_address_req";
    private static final String KEY_CHAT_VISIBLE = "chat_visible";
    private static final String KEY_SAFETY_BARIER_VISIBLE = "safety_barier_visible";
    private static final String KEY_COUNTRY_PREFIXES_TAG = "country_prefix";
    private static final String KEY_PROBLEM_TAGS = "problem_tags";
    private static final String KEY_PAYMENT_PROMO = "payment_promo";
    private static final String KEY_COOKIES_SHOW_TAG = "cookies_visible";
    private static final String KEY_TAXI_RADIUS = "taxi_radius";
    private static final String KEY_COLOR_ON_TAXI_LIST = "show_color_on_taxi_list";
    private static final String KEY_GOOGLE_DRAW_ON_MAP = "google_draw_on_map";
    private static final String KEY_PLANNED_RIDES_AIRPORT_POPUP = "planned_rides_airport_popup";
    private static final String KEY_FO_IN_ZONE = "fo_in_zone";
    private static final String KEY_CANCEL_ORDER_TIME_SEC = "cancel_order_time_sec";
    private static final String KEY_RATE_US_FREQUENCY = "rate_us_show_frequency";
    private static final String KEY_CODE_INTERVAL = "generate_code_interval_sec";
    private static final String KEY_POI_TAG = "poi";
    private static final String KEY_MAP_SOURCES = "map_sources";
    private static final String KEY_WEIGHTED_AVERAGE_TIME = "weighted_average_in_arrival_time";

    private static final int DEFAULT_RATE_FREQUENCY = 5;
    private static final int DEFAULT_CODE_GENERATE_INTERVAL = 60;

    private FirebaseRemoteConfig config;

    public FirebaseConfigWrapper() {
        try {
            config = FirebaseRemoteConfig.getInstance();
            // Settings and defaults are requested before the fetch starts. Both calls are
            // asynchronous and their results are not awaited.
            config.setConfigSettingsAsync(settings());
            config.setDefaultsAsync(R.xml.remote_config_defaults);
            loadRemoteParameters();
        } catch (IllegalStateException e) {
            Timber.d(e);
        }
    }

    private FirebaseRemoteConfigSettings settings() {
        return new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_IN_SEC).build();
    }

    private void loadRemoteParameters() {
        if (config != null) {
            // The outcome is only logged and callers are not notified. Getters see the fetched
            // values only after activation completes.
            config.fetchAndActivate()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Timber.d("Firebase remote config fetched and activated");
                        } else {
                            Timber.d("Firebase remote config fetch failed");
                        }
                    });
        }
    }

    public boolean isShowTagOnPickupPointsEnabled() {
        return config != null && config.getBoolean(KEY_PICKUP_SHOW_TAG);
    }

    public boolean isTargetAddressRequired() {
        return config != null && config.getBoolean(KEY_TARGET_ADDRESS_REQ);
    }

    public boolean isSafetyBarierVisible() {
        return config != null && config.getBoolean(KEY_SAFETY_BARIER_VISIBLE);
    }

    public boolean isGoogleProReckoning() {
        // True when either of the two Google navigation flags is on.
        return isGoogleProAllowed() || isGoogleProSelectPickupPointsAllowed();
    }

    public boolean isGoogleProAllowed() {
        return config != null && config.getBoolean("google_pro_navigation");
    }

    public boolean isGoogleProSelectPickupPointsAllowed() {
        return config != null && config.getBoolean("google_pro_select_pickup");
    }

    public boolean isShowCookies() {
        return config != null && config.getBoolean(KEY_COOKIES_SHOW_TAG);
    }

    @NonNull
    public List<String> getProblemTags(String language) {
        // getProblemTags() returns null when the stored JSON value is empty, so here that becomes
        // an empty list.
        List<ProblemTag> problemTags = getProblemTags();
        if (problemTags == null) {
            return Collections.emptyList();
        }

        // Only "pl" and "ru" have their own fields; any other code, for example "de", gets the
        // English text. The language must be non-null, because switching on a null String throws.
        switch (language) {
            case "pl":
                return Stream.of(problemTags)
                        .map(ProblemTag::getPl)
                        .toList();
            case "ru":
                return Stream.of(problemTags)
                        .map(ProblemTag::getRu)
                        .toList();
            default:
                return Stream.of(problemTags)
                        .map(ProblemTag::getEng)
                        .toList();
        }
    }

    @NonNull
    public List<PaymentAdvertData> getPaymentAdvertData() {
        if (config != null) {
            String json = config.getString(KEY_PAYMENT_PROMO);
            // Gson returns null for an empty string, which falls through to the empty list below.
            // Malformed JSON throws JsonSyntaxException out of this method.
            List<PaymentAdvertJson> paymentAdvertJson = new GsonBuilder().create().fromJson(json, new TypeToken<List<PaymentAdvertJson>>() {}.getType());

            if (paymentAdvertJson != null) {
                return Stream.of(paymentAdvertJson)
                        .map(PaymentAdvertData::new)
                        .toList();
            }
        }

        return Collections.emptyList();
    }

    @NonNull
    public List<TariffTypeData> getTariffs() {
        if (config != null) {
            String json = config.getString("tariffsv3");
            List<TariffTypeJson> tariffJson = new GsonBuilder().create()
                    .fromJson(json, new TypeToken<List<TariffTypeJson>>() {
                    }.getType());
            if (tariffJson == null) {
                return Collections.emptyList();
            }
            // Each JSON tariff becomes one TariffTypeData. Availability codes go through
            // getUserType and unknown codes are dropped, so ["B2C", "X"] gives [PRIVATE].
            return Stream.of(tariffJson).map(tariff -> {
                List<UserManager.UserType> userTypes = new ArrayList<>();
                if (tariff.getAvailability() != null) {
                    userTypes = Stream.of(tariff.getAvailability())
                            .map(this::getUserType)
                            .withoutNulls()
                            .toList();
                }
                // Details and name stay null when they are absent from the JSON, rather than
                // becoming empty objects.
                AdvertisementDetails details = null;
                if (tariff.getDetails() != null) {
                    details = new AdvertisementDetails(tariff.getDetails());
                }
                // from and to go through getDate, so a missing or unparsable date becomes null.
                // minPriceData is never null, because getMinPriceData returns an empty list for
                // null input.
                return new TariffTypeData.Builder()
                        .maxPersons(tariff.getMaxPersons())
                        .name(tariff.getName() != null ? AdvertisementDetails.fromLocalizedString(tariff.getName()) : null)
                        .personsForOrder(tariff.getPersonsForOrder())
                        .priority(tariff.getPriority())
                        .taximeter(tariff.isTaximeter())
                        .waitingTime(tariff.getWaitingTime())
                        .type(tariff.getType())
                        .userTypes(userTypes)
                        .minPriceData(getMinPriceData(tariff.getMinPrice()))
                        .from(getDate(tariff.getFrom()))
                        .to(getDate(tariff.getTo()))
                        .url(tariff.getUrl())
                        .imgUrl(tariff.getImgUrl())
                        .event(tariff.getEvent())
                        .fullImgUrl(tariff.getFullImgUrl())
                        .fullImgUrlEng(tariff.getFullImgUrlEng())
                        .fullEvent(tariff.getFullEvent())
                        .fullLabel(tariff.getFullLabel())
                        .details(details)
                        .build();
            })
                    .toList();
        }

        return Collections.emptyList();
    }

    @NonNull
    public CountryPrefixes getCountryPrefixesConfig() {
        CountryPrefixes countryPrefixesConfig = null;
        if (config != null) {
            String json = config.getString(KEY_COUNTRY_PREFIXES_TAG);
            countryPrefixesConfig = new GsonBuilder().create()
                    .fromJson(json, new TypeToken<CountryPrefixes>() {
                    }.getType());
        }

        // Never returns null: an absent or empty value yields a default-constructed
        // CountryPrefixes.
        return countryPrefixesConfig == null ? new CountryPrefixes() : countryPrefixesConfig;
    }

    @NonNull
    public List<PoiConfig> getPoiConfigs() {
        if (config != null) {
            String poiJson = config.getString(KEY_POI_TAG);
            List<PoiConfig> poiConfig;

            poiConfig = new GsonBuilder().create()
                    .fromJson(poiJson, new TypeToken<List<PoiConfig>>() {
                    }.getType());

            // Gson gives null for an empty value, which is turned into an empty list.
            return poiConfig == null ? Collections.emptyList() : poiConfig;
        }

        return Collections.emptyList();
    }

    @Nullable
    public AnimatedAdvert getAnimatedAdvert() {
        if (config != null) {
            String json = config.getString("animated_advertv2");
            AnimatedAdvertJson animatedAdvertJson = new GsonBuilder().create()
                    .fromJson(json, new TypeToken<AnimatedAdvertJson>() {
                    }.getType());

            if (animatedAdvertJson != null) {
                List<UserManager.UserType> userTypes = new ArrayList<>();

                if (animatedAdvertJson.getAvailability() != null) {
                    userTypes = Stream.of(animatedAdvertJson.getAvailability())
                            .map(this::getUserType)
                            .withoutNulls()
                            .toList();
                }

                // Unlike tariffs, from and to are passed on exactly as the JSON object holds them,
                // without going through getDate.
                return new AnimatedAdvert.Builder()
                        .from(animatedAdvertJson.getFrom())
                        .to(animatedAdvertJson.getTo())
                        .url(animatedAdvertJson.getUrl())
                        .max(animatedAdvertJson.getMax())
                        .maxFull(animatedAdvertJson.getMaxFull())
                        .urlFull(animatedAdvertJson.getUrlFull())
                        .availability(userTypes)
                        .build();
            }
        }

        // Null when config is unavailable or the stored value is empty.
        return null;
    }


    @Nullable
    private UserManager.UserType getUserType(String apiString) {
        // Matching is case-sensitive, so "b2c" yields null. Callers remove null results with
        // withoutNulls.
        switch (apiString) {
            case "B2C":
                return UserManager.UserType.PRIVATE;

            case "B2B":
                return UserManager.UserType.BUSINESS;

            case "VOUCHER":
                return UserManager.UserType.VOUCHER;

            default:
                return null;
        }
    }

    private List<MinPriceData> getMinPriceData(List<MinPriceItemJson> minPriceJson) {
        // Returns a new mutable list for null or empty input, so the tariff builder never receives
        // null.
        if (minPriceJson == null || minPriceJson.size() == 0) {
            return new ArrayList<>();
        }

        return Stream.of(minPriceJson)
                .map(MinPriceData::new)
                .toList();
    }

    public List<ProblemTag> getProblemTags() {
        if (config != null) {
            String problemTagsJson = config.getString(KEY_PROBLEM_TAGS);
            return new GsonBuilder().create()
                    .fromJson(problemTagsJson, new TypeToken<List<ProblemTag>>() {
                    }.getType());
        }

        return Collections.emptyList();
    }

    /**
     * Can return null for an empty stored value, so callers must check the result.
     */
    public List<BannerDataJson> getBanners() {
        if (config != null) {
            String bannersJson = config.getString("banners");
            return new GsonBuilder().create().
                    fromJson(bannersJson, new TypeToken<List<BannerDataJson>>() {}.getType());
        }

        return Collections.emptyList();
    }

    @NonNull
    public List<MapSource> getMapSources() {
        if (config != null) {
            // The value is split on commas without trimming, so MapSourceFactory sees entries such
            // as " b" as they are. An empty value yields a single empty entry. Entries the factory
            // maps to null are dropped.
            String[] sourcesStrings = config.getString(KEY_MAP_SOURCES).split(",");
            return Stream.of(sourcesStrings)
                    .map(MapSourceFactory::getMapSource)
                    .withoutNulls()
                    .toList();
        }

        return Collections.emptyList();
    }

    public boolean isWeightedAverageInArrivalTimeEnabled() {
        return config != null && config.getBoolean(KEY_WEIGHTED_AVERAGE_TIME);
    }

    public boolean isChatVisible() {
        return config != null && config.getBoolean(KEY_CHAT_VISIBLE);
    }

    public boolean isDrawRouteOnTariffs() {
        return config != null && config.getBoolean("tariffs_draw_route");
    }

    public boolean isGoogleAutocomplete() {
        return config != null && config.getBoolean("google_autocomplete");
    }

    public boolean isDrawOnMapAllowed() {
        return config != null && config.getBoolean(KEY_GOOGLE_DRAW_ON_MAP);
    }

    public boolean isPopupInFutureOrdersEnabled() {
        return config != null && config.getBoolean(KEY_PLANNED_RIDES_AIRPORT_POPUP);
    }

    public boolean isShowWearable() {
        return config != null && config.getBoolean("show_wearable");
    }

    public boolean isFoInZone() {
        return config != null && config.getBoolean(KEY_FO_IN_ZONE);
    }

    public long getCancelOrderTimeInSec() {
        // Zero only when config is unavailable; otherwise the value comes from the active or
        // default config.
        return config != null ? config.getLong(KEY_CANCEL_ORDER_TIME_SEC) : 0;
    }

    public long getTaxiRadiusMeters() {
        return config != null ? config.getLong(KEY_TAXI_RADIUS) : 0;
    }

    public int getShowRateUsFrequency() {
        // DEFAULT_RATE_FREQUENCY is used only when config is null. An unset key returns Remote
        // Config's own static default, not 5. The long is cast to int.
        return config != null ? (int) config.getLong(KEY_RATE_US_FREQUENCY) : DEFAULT_RATE_FREQUENCY;
    }

    public int getSendCodeInterval() {
        // As with the rate frequency, the constant 60 applies only when config is null.
        return config != null ? (int) config.getLong(KEY_CODE_INTERVAL) : DEFAULT_CODE_GENERATE_INTERVAL;
    }

    @Nullable
    private Calendar getDate(String dateString) {
        Date date;
        Calendar calendar = null;

        if (dateString != null) {
            try {
                // The string is parsed with the shared seconds-precision formatter, and the result
                // is placed in a calendar in the Polish time zone. A parse failure gives null, the
                // same as a missing string.
                date = DateUtils.DATE_FORMATTER_WITH_SEC.parse(dateString);
                calendar = Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
                calendar.setTime(date);
            } catch (ParseException e) {
                // unparsable date is treated as missing
                calendar = null;
            }
        }

        return calendar;
    }
}
