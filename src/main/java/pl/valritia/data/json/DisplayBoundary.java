/*
 * Gson model for a shape, given as a type string and a nested list of coordinates.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisplayBoundary {

  /**
   * Three levels of lists with untyped elements, so Gson's default parsing turns JSON numbers into
   * Double and callers must cast them.
   */
  @Expose
  @SerializedName("coordinates")
  private List<List<List<Object>>> coordinates;
  @Expose
  @SerializedName("type")
  private String type;

  /**
   * @return The coordinates
   */
  public List<List<List<Object>>> getCoordinates() {
    return coordinates;
  }

  /**
   * @return The type
   */
  public String getType() {
    return type;
  }

  public void setCoordinates(List<List<List<Object>>> coordinates) {
    this.coordinates = coordinates;
  }

  public void setType(String type) {
    this.type = type;
  }
}
