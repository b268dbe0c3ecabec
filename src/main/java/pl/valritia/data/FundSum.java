/*
 * Pairs a subject string with a Float sum under the JSON keys subject and sum; the sum is boxed,
 * so it stays null when the key is absent.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundSum {

    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("sum")
    private Float sum;

    public String getSubject() {
        return subject;
    }

    public Float getSum() {
        return sum;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSum(Float sum) {
        this.sum = sum;
    }

}
