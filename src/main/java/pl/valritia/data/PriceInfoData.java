/*
 * Gson-mapped payload carrying a timestamp ("when") and a Point ("where"), tagged as
 * DataType.PRICEINFO on construction.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.data.json.Data;
import pl.valritia.data.json.DataType;
import pl.valritia.data.Point;

public class PriceInfoData extends Data {

    @Expose
    @SerializedName("when")
    private Long when;

    @Expose
    @SerializedName("where")
    private Point where;

    /**
     * Setting the type in the constructor gives every instance its tag without the caller having
     * to set it.
     */
    public PriceInfoData() {
        setDataType(DataType.PRICEINFO);
    }

    public Long getWhen() {
        return when;
    }

    public Point getWhere() {
        return where;
    }

    public void setWhen(Long when) {
        this.when = when;
    }

    public void setWhere(Point where) {
        this.where = where;
    }
}
