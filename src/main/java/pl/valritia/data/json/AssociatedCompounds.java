/*
 * Gson model that pairs a geometry and a type string with a list of entrances. It has plain
 * accessors and no datatype tag, because it does not extend Data.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssociatedCompounds {

  /**
   * Stays null when the JSON has no entrances key, because no empty-list default is set.
   */
  @Expose
  @SerializedName("entrances")
  private List<Entrance> entrances;
  @Expose
  @SerializedName("geometry")
  private Geometry geometry;
  @Expose
  @SerializedName("type")
  private String type;

  public List<Entrance> getEntrances() {
    return entrances;
  }

  public Geometry getGeometry() {
    return geometry;
  }

  public String getType() {
    return type;
  }

  public void setEntrances(List<Entrance> entrances) {
    this.entrances = entrances;
  }

  public void setGeometry(Geometry geometry) {
    this.geometry = geometry;
  }

  public void setType(String type) {
    this.type = type;
  }
}
