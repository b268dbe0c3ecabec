/*
 * Builds the DCB_RESERVE request. ReserveDcbPaymentRequest passes a ReserveParams payload and
 * ReserveDcbPaymentResponse.class to BaseRequest, and createRequestMessage attaches the payload to
 * a base message typed DCB_RESERVE. ReserveParams holds four strings, each under a fixed JSON key,
 * and marks itself as DCB_RESERVE data on construction.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class ReserveDcbPaymentRequest
        extends BaseRequest
{
    /**
     * The reply to this request is handled by ReserveDcbPaymentResponse, whose handleContent reads
     * only DCB_RESERVE_RESP messages.
     */
    public ReserveDcbPaymentRequest( ReserveParams reserveParams )
    {
        super( ReserveDcbPaymentResponse.class, reserveParams );
    }


    @Override
    public RequestMessage createRequestMessage( final Object messageData )
    {
        Timber.v( "createRequestMessage()" );

        final ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        // The message type and the data type inside ReserveParams are separate settings with the
        // same constant name; changing one does not change the other.
        requestMessage.setType( RequestMessageType.DCB_RESERVE );
        // messageData goes in unchecked, so a null or wrongly typed object is attached as is.
        requestMessage.setData( messageData );

        return requestMessage;
    }


    /**
     * All four fields have no defaults and stay null until their setters are called.
     */
    public static class ReserveParams
            extends Data
    {
        @SerializedName( "paymentAppId" )
        @Expose
        private String paymentAppId;

        @SerializedName( "guaranteedPriceHash" )
        @Expose
        private String guaranteedPriceHash;

        @SerializedName( "transactionId" )
        @Expose
        private String transactionId;

        @SerializedName( "promoCode" )
        @Expose
        private String promoCode;


        /**
         * Tags every instance as DCB_RESERVE data from construction.
         */
        public ReserveParams()
        {
            setDataType( DataType.DCB_RESERVE );
        }


        public String getPaymentAppId()
        {
            return paymentAppId;
        }


        public void setPaymentAppId( final String paymentAppId )
        {
            this.paymentAppId = paymentAppId;
        }


        public String getGuaranteedPriceHash()
        {
            return guaranteedPriceHash;
        }


        public void setGuaranteedPriceHash( final String guaranteedPriceHash )
        {
            this.guaranteedPriceHash = guaranteedPriceHash;
        }


        public String getTransactionId()
        {
            return transactionId;
        }


        public void setTransactionId( final String transactionId )
        {
            this.transactionId = transactionId;
        }


        public String getPromoCode()
        {
            return promoCode;
        }


        public void setPromoCode( final String promoCode )
        {
            this.promoCode = promoCode;
        }
    }

}
