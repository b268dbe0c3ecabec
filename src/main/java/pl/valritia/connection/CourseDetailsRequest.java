/*
 * Asks the server for the details of one past course. `CourseDetailsParams` carries only
 * `makeOrderTime`, and that is the sole key the server receives. `createRequestMessage` writes a
 * verbose log line, takes a base message from the application's creator, tags it `PHIST_DET` and
 * attaches the params. The reply is read by `CourseDetailsResponse`.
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

public class CourseDetailsRequest extends BaseRequest {

    // ------------------------------------------------------------------------
    // constructors
    // ------------------------------------------------------------------------

    public CourseDetailsRequest(CourseDetailsParams pdcParams) {
        // `pdcParams` is the payload later handed back to `createRequestMessage` as `messageData`.
        super(CourseDetailsResponse.class, pdcParams);
    }

    // ------------------------------------------------------------------------
    // BaseRequest implementation
    // ------------------------------------------------------------------------
    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage request = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        request.setType(RequestMessageType.PHIST_DET);
        request.setData(messageData);
        return request;
    }

    /**
     * The constructor sets the data type to `PASSENGER_COURSE_DET_PARAMS` before storing the time,
     * so the tag is present even if `makeOrderTime` is null.
     */
    public static class CourseDetailsParams extends Data {
        /**
         * A boxed `Long`, so a null time can be passed in and is stored as is.
         */
        @SerializedName("makeOrderTime")
        @Expose
        private Long makeOrderTime;

        public CourseDetailsParams(Long makeOrderTime) {
            setDataType(DataType.PASSENGER_COURSE_DET_PARAMS);
            setMakeOrderTime(makeOrderTime);
        }

        public Long getMakeOrderTime() {
            return makeOrderTime;
        }

        public void setMakeOrderTime(Long makeOrderTime) {
            this.makeOrderTime = makeOrderTime;
        }
    }

}
