/*
 * Holds card details for a transaction and turns them into a JSON string. The card fields are
 * filled through public setters or direct assignment, while the timestamp is fixed by the
 * constructor. toJSON writes the six card fields and the timestamp, each under its own field name.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data object describing card object data.
 */
public class APCard {

    //region fields
    public String cardNumber;
    public String cardholderFirstName;
    public String cardholderLastName;
    public String cvv;
    public String expiryMonth;
    public String expiryYear;
    /**
     * Final with no setter, so each card object keeps the timestamp it was created with.
     */
    public final String timestamp;
    //endregion

    //region constructor
    public APCard(String timestamp) {
        this.timestamp = timestamp;
    }
    //endregion

    public String toJSON() {
        JSONObject json = new JSONObject();
        try {
            // With org.json, putting a null value removes that key, so any field left unset is
            // missing from the output rather than written as null.
            json.put("cardNumber", cardNumber);
            json.put("cardholderFirstName", cardholderFirstName);
            json.put("cardholderLastName", cardholderLastName);
            json.put("cvv", cvv);
            json.put("expiryMonth", expiryMonth);
            json.put("expiryYear", expiryYear);
            json.put("timestamp", timestamp);

            return json.toString();
        } catch (JSONException ignore) {
            return "";
        }
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardholderFirstName(String cardholderFirstName) {
        this.cardholderFirstName = cardholderFirstName;
    }

    public void setCardholderLastName(String cardholderLastName) {
        this.cardholderLastName = cardholderLastName;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }
}
