/*
 * Converts one localized row into a language map plus icon and image strings. The row is passed
 * straight to fromLocalizedString, so LocalizedRowJson must be usable as a LocalizedStringJson.
 */
package pl.valritia.data;

import java.util.Map;

public class AdvertisementRow {
    private final Map<String, String> row;
    private final String icon;
    private final String logo;

    public AdvertisementRow(LocalizedRowJson row) {
        this.row = AdvertisementDetails.fromLocalizedString(row);
        this.icon = row.getIcon();
        this.logo = row.getImg();
    }

    /**
     * Falls back to the eng entry in the same way as AdvertisementDetails.getTitle.
     */
    public String getLabel(String lang) {
        if(lang != null && row.containsKey(lang)) {
            return row.get(lang);
        } else {
            return row.get(AdvertisementDetails.ENG);
        }
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The logo comes from the row's img field.
     */
    public String getLogo() {
        return logo;
    }
}
