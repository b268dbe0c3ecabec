/*
 * Gson-mapped agreement entry with an Integer agreement field and a boolean value under the JSON
 * keys "agreement" and "value", carried as a Data subtype.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.data.json.Data;
import pl.valritia.data.json.DataType;

public class UserAgreementData extends Data {

    @SerializedName("agreement")
    @Expose
    private Integer agreement;

    @SerializedName("value")
    @Expose
    private boolean value;

    public UserAgreementData() {
        // Tags every new instance with DataType.USER_AGREEMENT_DATA in the Data parent, so the
        // type is set before any field is filled.
        setDataType(DataType.USER_AGREEMENT_DATA);
    }

    public Integer getAgreement() {
        return agreement;
    }

    public boolean isValue() {
        return value;
    }

    public void setAgreement(Integer agreement) {
        this.agreement = agreement;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
