/*
 * Gson model holding a busPerson count and a map from string keys to lists of FilterChargeJson
 * entries. Its fields are public and have no accessors.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class FilterChargeConfigJson {
  @Expose
  @SerializedName("busPerson")
  public int busPerson;
  @Expose
  @SerializedName("charges")
  public Map<String,List<FilterChargeJson>> charges;
}
