/*
 * Holds app-wide constant values: order and chat markers, deep-link and scheme strings, comment
 * length limits, the RODO_* numbers, driver rating and map zoom bounds.
 */
package pl.valritia.utils;

public class Constants {
    public static final String ORDER_FINISHED_MESSAGE = "ALREADY_FINISHED";

    public static final String DEEP_LINKS_PAYMENTS = "/menu/payments/";
    public static final String SCHEME_MIXPANEL = "mixpanelitaxi";
    public static final int ORDER_COMMENT_LENGTH = 250;
    public static final int CHANGE_USER_TIME = 3000;
    public static final int DEFAULT_VOUCHER_AMOUNT = 1000000;
    public static final int MAX_COMMENT_LENGTH = 250;
    /**
     * HELP_PHONE and EXCHANGE_PHONE are not final, so any code can reassign them at runtime and
     * later readers see the new value.
     */
    public static String HELP_PHONE = "500000001";
    public static String EXCHANGE_PHONE = "500000002";
    public static final int RODO_VALRITIA = 2;
    public static final int RODO_PARTNERS = 3;
    public static final int RODO_COOKIES = 4;
    public static final double MAX_DRIVER_RATING = 5.0;
    public static final double MAP_ZOOM_MAX = 18.0;
    public static final double MAP_ZOOM_MIN = 3.0f;

    public static final String CHAT_OK = "[ok]";

    public static final int DEFAULT_PICKUPTIME = 360;
    public static final int MAX_DRIVE_DISTANCE = 8000;
}
