/*
 * Payment advert text read from JSON: a date range, a payment value and four text fields keyed
 * eng, pl, ru and uk. Every field is a plain String, so no date or payment value is parsed or
 * checked here, and a key missing from the JSON leaves its field null.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PaymentAdvertJson {

    @Expose
    @SerializedName("date_from")
    private String dateFrom;

    @Expose
    @SerializedName("date_to")
    private String dateTo;

    @Expose
    @SerializedName("eng")
    private String eng;

    @Expose
    @SerializedName("payment")
    private String payment;

    @Expose
    @SerializedName("pl")
    private String pl;

    @Expose
    @SerializedName("ru")
    private String ru;

    @Expose
    @SerializedName("uk")
    private String uk;

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getEng() {
        return eng;
    }

    public String getPayment() {
        return payment;
    }

    public String getPl() {
        return pl;
    }

    public String getRu() {
        return ru;
    }

    public String getUk() {
        return uk;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public void setUk(String uk) {
        this.uk = uk;
    }
}
