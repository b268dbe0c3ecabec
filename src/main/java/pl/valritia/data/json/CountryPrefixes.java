/*
 * Holds a popular list and a hidden list of prefix strings read from JSON. Both lists start out
 * empty rather than null.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryPrefixes {

  @Expose
  @SerializedName("popular")
  private List<String> popular = new ArrayList<>();
  @Expose
  @SerializedName("hidden")
  private List<String> hidden = new ArrayList<>();

  /**
   * JSON null or a null setter argument can replace the initial list, so the getters fall back to
   * an immutable empty list, and callers must not add to the result.
   */
  public List<String> getPopular() {
    return (popular == null) ? Collections.<String>emptyList() : popular;
  }

  public List<String> getHidden() {
    return (hidden == null) ? Collections.<String>emptyList() : hidden;
  }

  public void setHidden(List<String> hidden) {
    this.hidden = hidden;
  }

  public void setPopular(List<String> popular) {
    this.popular = popular;
  }
}
