/*
 * Request data for one order, made of a long id and an archival flag, tagged as
 * DataType.ORDER_TYPE_DATA by the constructor. Both fields are primitives, so values that are
 * never set go out as 0 and false.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class OrderRequest extends Data {

    @Expose
    @SerializedName("archival")
    private boolean archival;

    @Expose
    @SerializedName("id")
    private long id;

    public OrderRequest() {
        setDataType(DataType.ORDER_TYPE_DATA);
    }

    public long getId() {
        return id;
    }

    public boolean isArchival() {
        return archival;
    }

    public void setArchival(boolean archival) {
        this.archival = archival;
    }

    public void setId(long id) {
        this.id = id;
    }

}
