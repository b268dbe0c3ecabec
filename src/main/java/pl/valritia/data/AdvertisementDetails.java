/*
 * Turns a parsed advertisement JSON into a view model. The localized title becomes a map keyed by
 * language code, each of two optional rows becomes an AdvertisementRow, and the icon is copied.
 * Lookups by language fall back to English when the code is null or not a key.
 */
package pl.valritia.data;

import java.util.HashMap;
import java.util.Map;

public class AdvertisementDetails {
	public final static String PL = "pl";
	public final static String ENG = "eng";
    public final static String RU = "ru";
    public final static String UK = "uk";

    private final Map<String, String> title;
    private final AdvertisementRow row1;
    private final AdvertisementRow row2;
    private final String icon;


    /**
     * The title must be present, because fromLocalizedString reads it without a null check. A null
     * row leaves the matching field null, so callers must check getRow1 and getRow2.
     */
    public AdvertisementDetails(AdvertisementDetailsJson json) {
        this.title = fromLocalizedString(json.getTitle());

        if(json.getRow1() != null) {
            this.row1 = new AdvertisementRow(json.getRow1());
        } else {
            this.row1 = null;
        }

        if(json.getRow2() != null) {
            this.row2 = new AdvertisementRow(json.getRow2());
        } else {
            this.row2 = null;
        }

        this.icon = json.getIcon();
    }


    /**
     * Always puts all four keys, even when a translation is null. So containsKey is true for pl,
     * eng, ru and uk, and a lookup for ru can return null instead of falling back.
     */
    public static Map<String, String> fromLocalizedString(LocalizedStringJson localizedStringJson) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(PL, localizedStringJson.getPl());
        map.put(ENG, localizedStringJson.getEng());
        map.put(RU, localizedStringJson.getRu());
        map.put(UK, localizedStringJson.getUk());
        return map;
    }

    /**
     * For example, getTitle("de") returns the eng entry, while getTitle("ru") returns the ru entry
     * even when that entry is null.
     */
    public String getTitle(String lang) {
        if(lang != null && title.containsKey(lang)) {
            return title.get(lang);
        } else {
            return title.get(ENG);
        }
    }


    public String getIcon() {
        return icon;
    }

    public AdvertisementRow getRow1() {
        return row1;
    }

    public AdvertisementRow getRow2() {
        return row2;
    }

}
