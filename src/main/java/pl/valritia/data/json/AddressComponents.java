/*
 * Gson model for one address component, holding its full text, its short form and a list of type
 * strings. It does not extend Data, so it carries no datatype tag.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressComponents {

  @Expose
  @SerializedName("componentText")
  private String componentText;
  @Expose
  @SerializedName("componentTextShortForm")
  private String componentTextShortForm;
  /**
   * Stays null when the JSON has no types key, because no empty-list default is set, and getTypes
   * returns it unchanged.
   */
  @Expose
  @SerializedName("types")
  private List<String> types;

  public String getComponentText() {
    return componentText;
  }

  public String getComponentTextShortForm() {
    return componentTextShortForm;
  }

  public List<String> getTypes() {
    return types;
  }

  public void setComponentText(String componentText) {
    this.componentText = componentText;
  }

  public void setComponentTextShortForm(String componentTextShortForm) {
    this.componentTextShortForm = componentTextShortForm;
  }

  public void setTypes(List<String> types) {
    this.types = types;
  }
}
