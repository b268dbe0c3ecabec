/*
 * Base of the tagged payloads, giving each one a datatype field that Gson writes under the key
 * datatype using the serialized names in DataType.
 */
package pl.valritia.data.json;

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
