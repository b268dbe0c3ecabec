/*
 * Request payload naming the charity subject and option, serialized under the keys subject and
 * option. The constructor calls the inherited setDataType with DataType.CHARITY_SUPPORT, so every
 * instance is tagged with that type from the start.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.data.json.Data;
import pl.valritia.data.json.DataType;

public class CharitySupportParams extends Data {

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("option")
    @Expose
    private String option;

    public String getOption() {
        return option;
    }

    public String getSubject() {
        return subject;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public CharitySupportParams() {
        setDataType(DataType.CHARITY_SUPPORT);
    }
}
