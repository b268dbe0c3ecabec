/*
 * Describes one payment order: an amount, an order ID, a product list and an ordered map of named
 * parameters sent with the transaction. The nested builder seeds the map with a gateway ID of 0
 * and a language code, and lets callers add products and parameters. It then hands its own list
 * and map to the built object. Named setters write under the key constants declared here, and a
 * Google Pay result is reduced to a Base64 string before it is stored. The built object crosses
 * Android component boundaries as a Parcel.
 */
package pl.teldator.autopay.sdk.model;

import a.a.a.a.a.c.f;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import pl.teldator.autopay.sdk.model.transaction.enums.APRecurringAcceptanceStateEnum;
import pl.teldator.autopay.sdk.model.transaction.enums.APRecurringActionEnum;
import pl.teldator.autopay.sdk.model.transaction.items.APProduct;
import pl.teldator.autopay.sdk.model.transaction.items.APProductList;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class APTransactionData implements Parcelable {

    // Keys used in the parameter map; the builder's setters write under these names, and addParam
    // can add any other key.
    public static final  String PAYMENT_TOKEN                = "PaymentToken";
    public static final  String CUSTOMER_PHONE               = "CustomerPhone";
    public static final  String CUSTOMER_EMAIL               = "CustomerEmail";
    public static final  String RECURRING_ACTION             = "RecurringAction";
    public static final  String RECURRING_ACCEPTANCE_ID      = "RecurringAcceptanceID";
    public static final  String AUTHORIZATION_CODE           = "AuthorizationCode";
    public static final  String GATEWAY_ID                   = "GatewayID";
    public static final  String LANGUAGE                     = "Language";
    public static final  String RECURRING_ACCEPTANCE_STATE   = "RecurringAcceptanceState";
    public static final  String RECURRING_ACCEPTANCE_TIME    = "RecurringAcceptanceTime";

    public static final Creator<APTransactionData> CREATOR = new Creator<APTransactionData>() {

        @Override
        public APTransactionData createFromParcel(Parcel in) {
            return new APTransactionData(in);
        }

        @Override
        public APTransactionData[] newArray(int size) {
            return new APTransactionData[size];
        }
    };

    public final String                orderId;
    public final APProductList         products;
    public final HashMap<String,String> params;
    public final String                amount;

    /**
     * Konstruktor obiektu tworzonego za pomocą klasy {@link APTransactionDataBuilder},
     * która implementuje wzorzec projektowy <b>Builder</b>, ułatwiający jego tworzenie.
     */
    public APTransactionData(APTransactionDataBuilder builder) {
        // Takes the builder's product list and map by reference rather than copying them, so
        // changes made through the builder after build() show up in this object.
        this.orderId = builder.orderId;
        this.amount = builder.amount;
        this.products = builder.products;
        this.params = builder.params;
    }

    @SuppressWarnings("unchecked")
    public APTransactionData(Parcel in) {
        // Reads fields in the same order writeToParcel writes them: order ID, amount, products,
        // then the map as a Serializable.
        this.orderId = in.readString();
        this.amount = in.readString();
        this.products = in.readParcelable(APProductList.class.getClassLoader());
        this.params = (HashMap<String, String>) in.readSerializable();
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public APProductList getProducts() {
        return products;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.amount);
        dest.writeParcelable(this.products, flags);
        dest.writeSerializable(this.params);
    }

    // Parses the Google Pay result JSON and reads the value at paymentMethodData.tokenizationData
    // as a string. It replaces every substring "type" with "tokenizationType" and Base64-encodes
    // the bytes, so {"type":"X"} becomes the encoding of {"tokenizationType":"X"}. Any exception,
    // such as a missing key or malformed JSON, makes it return null.
    public static String extractPaymentTokenFromGooglePayPaymentToken(String tokenizationData) {
        try {
            JSONObject obj = new JSONObject(tokenizationData);
            String paymentMethodData = obj
                    .getJSONObject("paymentMethodData")
                    .getString("tokenizationData")
                    .replace("type", "tokenizationType");
            // Base64.DEFAULT breaks its output into lines, so the newlines are stripped to keep
            // the token as one unbroken value.
            return Base64.encodeToString(paymentMethodData.getBytes(), Base64.DEFAULT).replaceAll("\n", "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Klasa pomocnicza do tworzenia obiektów {@link APTransactionData}.
     */
    public static class APTransactionDataBuilder {

        /**
         * Static and mutable, so changing it affects every builder created afterwards; it is used
         * only when the default locale reports an empty language.
         */
        public static String defaultLanguage = "PL";
        public final  String                 amount;
        public final  String                 orderId;
        public final  APProductList          products = new APProductList();
        /**
         * A LinkedHashMap keeps insertion order, so parameters stay in the order first added;
         * putting an existing key again replaces its value without moving it.
         */
        public final  HashMap<String, String> params   = new LinkedHashMap<>();

        public APTransactionDataBuilder(String amount) {
            this(amount, f.a());
        }

        public APTransactionDataBuilder(String amount, String orderId) {
            this.amount = amount;
            this.orderId = orderId;
            // These defaults go in first. A later setter, addParam or addParams with the same key
            // overwrites them; for example, setGatewayId(5) turns "0" into "5".
            this.params.put(GATEWAY_ID, "0");
            // The default locale's language code is upper-cased, so a Polish locale gives "PL" and
            // an English one "EN".
            String currentLanguage = Locale.getDefault().getLanguage().toUpperCase();
            this.params.put(LANGUAGE, TextUtils.isEmpty(currentLanguage) ? defaultLanguage : currentLanguage);
        }

        /**
         * Dodanie pojedynczego produktu do zamówienia.
         *
         * @param product obiekt <b>APProduct</b> zawierajacy informacje o produkcie
         */
        public APTransactionDataBuilder addProduct(APProduct product) {
            products.add(product);
            return this;
        }

        /**
         * Dodanie listy produktów do zamówienia.
         *
         * @param products Lista produktów w formie listy obiektów <b>APProduct</b>
         */
        public APTransactionDataBuilder addProducts(APProductList products) {
            this.products.addAll(products);
            return this;
        }

        public APTransactionDataBuilder addParams(Map<String, String> params) {
            this.params.putAll(params);
            return this;
        }

        public APTransactionDataBuilder addParam(String key, String value) {
            this.params.put(key, value);
            return this;
        }

        public APTransactionDataBuilder setGatewayId(long gatewayId) {
            this.params.put(GATEWAY_ID, Long.toString(gatewayId));
            return this;
        }

        public APTransactionDataBuilder setCustomerEmail(String customerEmail) {
            this.params.put(CUSTOMER_EMAIL, customerEmail);
            return this;
        }

        public APTransactionDataBuilder setCustomerPhone(String customerPhone) {
            this.params.put(CUSTOMER_PHONE, customerPhone);
            return this;
        }

        public APTransactionDataBuilder setRecurringAction(APRecurringActionEnum recurringAction) {
            this.params.put(RECURRING_ACTION, recurringAction.toString());
            return this;
        }

        public APTransactionDataBuilder setRecurringAcceptanceState(APRecurringAcceptanceStateEnum recurringAcceptanceState) {
            this.params.put(RECURRING_ACCEPTANCE_STATE, recurringAcceptanceState.toString());
            return this;
        }

        public APTransactionDataBuilder setGooglePayPaymentToken(String googlePayPaymentToken) {
            // When the Google Pay result cannot be parsed, null is stored under PaymentToken;
            // createBodyStringFromParams skips entries whose value is null.
            this.params.put(PAYMENT_TOKEN, extractPaymentTokenFromGooglePayPaymentToken(googlePayPaymentToken));
            return this;
        }


        public APTransactionData build() {
            return new APTransactionData(this);
        }
    }
}
