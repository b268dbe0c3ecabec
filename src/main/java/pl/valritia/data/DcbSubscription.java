/*
 * Gson model of a subscription record: payment app id, subscription date, subscription id and
 * phone number, each read from the JSON key of the same name. subscriptionDate is parsed into
 * java.util.Date using whatever date handling the Gson instance is configured with. The setters
 * let the record be filled in code.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DcbSubscription {

    @Expose
    @SerializedName("paymentAppId")
    private String paymentAppId;

    /**
     * Null when the key is absent; a value in a format the Gson instance can't parse makes parsing
     * fail instead.
     */
    @Expose
    @SerializedName("subscriptionDate")
    private Date subscriptionDate;

    @Expose
    @SerializedName("subscriptionId")
    private String subscriptionId;

    @Expose
    @SerializedName("subscriptionPhone")
    private String subscriptionPhone;

    public String getPaymentAppId() {
        return paymentAppId;
    }

    public Date getSubscriptionDate() {
        return subscriptionDate;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getSubscriptionPhone() {
        return subscriptionPhone;
    }

    public void setPaymentAppId(String paymentAppId) {
        this.paymentAppId = paymentAppId;
    }

    public void setSubscriptionDate(Date subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setSubscriptionPhone(String subscriptionPhone) {
        this.subscriptionPhone = subscriptionPhone;
    }
}
