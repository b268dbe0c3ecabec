/*
 * Gson-mapped address made of a list of address components and a formatted address object. A
 * missing key leaves its field null. The getter returns the stored list instance, so changes made
 * through it show in this object.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class GoogleAddress {

    @Expose
    @SerializedName("addressComponents")
    private List<AddressComponents> addressComponents;

    @Expose
    @SerializedName("formattedAddress")
    private FormattedAddress formattedAddress;

    public List<AddressComponents> getAddressComponents() {
        return addressComponents;
    }

    public FormattedAddress getFormattedAddress() {
        return formattedAddress;
    }

    public void setAddressComponents(List<AddressComponents> addressComponents) {
        this.addressComponents = addressComponents;
    }

    public void setFormattedAddress(FormattedAddress formattedAddress) {
        this.formattedAddress = formattedAddress;
    }
}
