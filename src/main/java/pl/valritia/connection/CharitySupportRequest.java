/*
 * Sends a PCS_REQ message with the chosen charity subject and option, answered by
 * CharitySupportResponse, whose PCS_RESP handling builds the charity data. CharitySupportParams is
 * tagged CHARITY_SUPPORT at construction and passed to BaseRequest as the single message datum,
 * which the one-argument createRequestMessage attaches to the base message.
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

public class CharitySupportRequest extends BaseRequest
{

    public CharitySupportRequest(CharitySupportParams params)
    {
        super(CharitySupportResponse.class, params);
    }

    @Override
    protected RequestMessage createRequestMessage(Object o)
    {
        Timber.v("createRequestMessage()");
        final ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(RequestMessageType.PCS_REQ);
        // o is the datum BaseRequest took from messageData[0]; it is set on the message unchanged.
        message.setData(o);

        return message;
    }

    /*
     {
        "option": "option",
        "subject": "subjectCode"
        }
     */
    public static class CharitySupportParams extends Data
    {

        /**
         * Both values are plain strings and stay null if never set.
         */
        @Expose
        @SerializedName("subject")
        private String subject;

        @Expose
        @SerializedName("option")
        private String option;

        public CharitySupportParams()
        {
            setDataType(DataType.CHARITY_SUPPORT);
        }

        public String getSubject()
        {
            return subject;
        }

        public void setSubject(String subject)
        {
            this.subject = subject;
        }

        public String getOption()
        {
            return option;
        }

        public void setOption(String option)
        {
            this.option = option;
        }
    }
}
