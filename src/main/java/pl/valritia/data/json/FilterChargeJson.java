/*
 * One charge entry for a FilterType, with a flat charge and a per-km charge. Both are boxed
 * Integers, so they stay null when absent from the JSON.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.domain.model.FilterType;

public class FilterChargeJson {
  @Expose
  @SerializedName("type")
  public FilterType type;

  @Expose
  @SerializedName("chargePerKm")
  public Integer chargePerKm;
  @Expose
  @SerializedName("charge")
  public Integer charge;
}
