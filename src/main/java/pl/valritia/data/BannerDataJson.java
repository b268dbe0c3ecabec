/*
 * Gson model of one banner entry: an id and a type plus three variant detail blocks keyed b2b, b2c
 * and voucher. Each block is null when absent from the JSON. When Gson is set to require @Expose,
 * only these annotated fields are read.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerDataJson {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("b2b")
    private BannerDetailsJson b2b;

    @Expose
    @SerializedName("b2c")
    private BannerDetailsJson b2c;

    @Expose
    @SerializedName("voucher")
    private BannerDetailsJson voucher;

    public BannerDetailsJson getB2b() {
        return b2b;
    }

    public BannerDetailsJson getB2c() {
        return b2c;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public BannerDetailsJson getVoucher() {
        return voucher;
    }
}
