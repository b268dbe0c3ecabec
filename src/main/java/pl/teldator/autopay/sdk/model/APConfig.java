/*
 * Holds the settings every request needs: token, service ID, acceptor ID, host address and context
 * path, plus an optional Google Pay merchant ID. BaseRequest builds its URL by joining the host
 * address and the context path, and copies the token and service ID. Instances pass between
 * Android components as a Parcel. isInvalid reports whether any of the four required values is
 * missing.
 */
package pl.teldator.autopay.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum;

/**
 * Parametry początkowe, niezbędne do poprawnej inicjacji transakcji.
 */
@SuppressWarnings("unused")
public final class APConfig implements Parcelable {

    /**
     * The four-argument constructor uses this path, and BaseRequest appends it to the host
     * address, so a host of H yields the URL H/payment.
     */
    public static final String            DEFAULT_CONTEXT      = "/payment";
    public static final Creator<APConfig> CREATOR              = new Creator<APConfig>() {

        @Override
        public APConfig createFromParcel(Parcel source) {
            return new APConfig(source);
        }

        @Override
        public APConfig[] newArray(int size) {
            return new APConfig[size];
        }
    };

    public final String acceptorId;
    public       String token;
    public final String serviceId;
    public final String hostUrl;
    public final String contextPath;
    public       String googlePayMerchantId;

    /**
     * Konstruktor z domyślną ścieżką kontekstu {@link #DEFAULT_CONTEXT}.
     *
     * @param token      token autoryzacyjny
     * @param serviceId  ID serwisu
     * @param acceptorId ID akceptanta
     * @param hostUrl    środowisko integracji, na którym zlokalizowane jest API do realizacji płatności
     */
    public APConfig(String token, String serviceId, String acceptorId, APEnvironmentEnum hostUrl) {
        this(token, serviceId, acceptorId, hostUrl, DEFAULT_CONTEXT);
    }

    /**
     * The enum's toString() becomes the host address, so a null environment throws
     * NullPointerException here. The Google Pay merchant ID stays null until
     * setGooglePayMerchantId is called.
     */
    public APConfig(String token, String serviceId, String acceptorId, APEnvironmentEnum hostUrl, String contextPath) {
        this.token = token;
        this.serviceId = serviceId;
        this.acceptorId = acceptorId;
        this.hostUrl = hostUrl.toString();
        this.contextPath = contextPath;
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them; changing one order
     * without the other swaps fields on the receiving side.
     */
    public APConfig(Parcel in) {
        this.token = in.readString();
        this.serviceId = in.readString();
        this.acceptorId = in.readString();
        this.hostUrl = in.readString();
        this.contextPath = in.readString();
        this.googlePayMerchantId = in.readString();
    }

    public String getAcceptorId() {
        return acceptorId;
    }

    public String getToken() {
        return token;
    }

    public String getContextPath() {
        return contextPath;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getGooglePayMerchantId() {
        return googlePayMerchantId;
    }

    public void updateToken(String updatedToken) {
        this.token = updatedToken;
    }

    public APConfig setGooglePayMerchantId(String googlePayMerchantId) {
        this.googlePayMerchantId = googlePayMerchantId;
        return this;
    }

    /**
     * True when the token, service ID, acceptor ID or host address is null or empty; the context
     * path and Google Pay merchant ID are not checked.
     */
    public boolean isInvalid() {
        return token == null || token.isEmpty() || serviceId == null || serviceId.isEmpty() || acceptorId == null || acceptorId.isEmpty() || hostUrl == null || hostUrl.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.serviceId);
        dest.writeString(this.acceptorId);
        dest.writeString(this.hostUrl);
        dest.writeString(this.contextPath);
        dest.writeString(this.googlePayMerchantId);
    }
}
