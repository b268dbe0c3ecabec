/*
 * Sends one consent change as a PC_RODO request. RodoSendRequest hands a UserAgreementData payload
 * and RodoSendResponse.class to BaseRequest, and createRequestMessage wraps the payload in a base
 * message. UserAgreementData pairs an agreement number with its boolean value and tags itself as
 * USER_AGREEMENT_DATA.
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

public class RodoSendRequest
        extends BaseRequest
{
    public RodoSendRequest( final UserAgreementData userAgreementData )
    {
        super( RodoSendResponse.class, userAgreementData );
    }


    @Override
    public RequestMessage createRequestMessage( final Object messageData )
    {
        Timber.v( "createRequestMessage()" );

        final ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        requestMessage.setType( RequestMessageType.PC_RODO );
        // messageData is attached without any type or null check.
        requestMessage.setData( messageData );

        return requestMessage;
    }


    /**
     * One instance carries a single agreement, so changing several agreements takes one request
     * each.
     */
    public static class UserAgreementData
            extends Data
    {
        /**
         * agreement is a boxed Integer and stays null until set, while value is a primitive and
         * reads false until set.
         */
        @Expose
        @SerializedName( "agreement" )
        private Integer agreement;

        @Expose
        @SerializedName( "value" )
        private boolean value;


        /**
         * Tags every instance as USER_AGREEMENT_DATA when it is created.
         */
        public UserAgreementData()
        {
            setDataType( DataType.USER_AGREEMENT_DATA );
        }


        public Integer getAgreement()
        {
            return agreement;
        }


        public void setAgreement( final Integer agreement )
        {
            this.agreement = agreement;
        }


        public boolean isValue()
        {
            return value;
        }


        public void setValue( final boolean value )
        {
            this.value = value;
        }
    }
}
