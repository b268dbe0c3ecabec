/*
 * Base payload carrying a DataType tag, which Gson writes under the "datatype" key; subclasses set
 * it to mark which message they are.
 */
package pl.valritia.connection.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

    @Expose
    @SerializedName("datatype")
    private DataType mDataType;

    public DataType getDataType() {
        return mDataType;
    }

    public void setDataType(DataType dataType) {
        mDataType = dataType;
    }

}
