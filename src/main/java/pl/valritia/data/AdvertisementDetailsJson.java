/*
 * Gson model of one advertisement: a localized title, an icon string and two optional localized
 * rows read from the keys row_1 and row_2. AdvertisementDetails converts it into its language-map
 * form.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertisementDetailsJson {

    @Expose
    @SerializedName("title")
    private LocalizedStringJson title;

    @Expose
    @SerializedName("icon")
    private String icon;

    /**
     * The JSON key is row_1, not row1. When it is missing this stays null and AdvertisementDetails
     * keeps no first row.
     */
    @Expose
    @SerializedName("row_1")
    private LocalizedRowJson row1;

    @Expose
    @SerializedName("row_2")
    private LocalizedRowJson row2;

    public String getIcon() {
        return icon;
    }

    public LocalizedRowJson getRow1() {
        return row1;
    }

    public LocalizedRowJson getRow2() {
        return row2;
    }

    public LocalizedStringJson getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRow1(LocalizedRowJson row1) {
        this.row1 = row1;
    }

    public void setRow2(LocalizedRowJson row2) {
        this.row2 = row2;
    }

    public void setTitle(LocalizedStringJson title) {
        this.title = title;
    }
}
