/*
 * Base for response models whose fields are filled from the XML elements named by the XStream
 * aliases.
 */
package pl.teldator.autopay.sdk.model.base;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Objects;

/**
 * Klasa bazowa dla modeli odpowiedzi.
 */
@SuppressWarnings("unused")
public abstract class BaseResponse {

    @XStreamAlias("messageID")
    public String messageId = null;

    @XStreamAlias("remoteID")
    public String remoteId = null;

    @XStreamAlias("serviceID")
    public String serviceId = null;

    @XStreamAlias("orderID")
    public String orderId = null;

    @XStreamAlias("hash")
    public String hash = null;

    public String getMessageId() {
        return messageId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, using the usual 31 multiplier and 0
        // for null, so equal objects hash alike.
        int result = serviceId != null ? serviceId.hashCode() : 0;
        result = 31 * result + (messageId != null ? messageId.hashCode() : 0);
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        return result;
    }

    /**
     * Equality uses only the service ID, message ID and hash, so two responses that differ only in
     * remote ID or order ID are equal. Because the check is instanceof, objects of different
     * subclasses can also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseResponse)) return false;
        BaseResponse that = (BaseResponse) o;
        return Objects.equals(serviceId, that.serviceId) && Objects.equals(messageId, that.messageId) && Objects.equals(hash, that.hash);
    }
}
