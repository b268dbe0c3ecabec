/*
 * Sends an order rating. RateRequest wraps a RateParams, tagged ORDER_RATE, in a PZO message taken
 * from the shared creator, and the reply is handled by RateResponse. The rating, comment, project,
 * tags and makeOrderTime are serialized under their @SerializedName keys.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class RateRequest extends BaseRequest {

    public RateRequest(RateParams rateParams) {
        super(RateResponse.class, rateParams);
    }

    /**
     * Passes the new params to the inherited onHttpUriRequestCreate, so the existing RateRequest
     * is used rather than a new one.
     */
    public void updateParams(RateParams rateParams) {
        this.onHttpUriRequestCreate(rateParams);
    }

    /**
     * The message type is PZO. The params are attached unchanged, with no coordinates.
     */
    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage baseRequestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        baseRequestMessage.setType(RequestMessageType.PZO);
        baseRequestMessage.setData(messageData);
        return baseRequestMessage;
    }

    public static class RateParams extends Data {

        /**
         * Primitive int, so a rating that was never set is serialized as 0.
         */
        @SerializedName("rating")
        @Expose
        private int mRating;

        @SerializedName("comment")
        @Expose
        private String mComment;

        @SerializedName("project")
        @Expose
        private String mProject;

        @SerializedName("tags")
        @Expose
        private List<String> tags;

        /**
         * Boxed Long, so it stays null when it is not set.
         */
        @SerializedName("makeOrderTime")
        @Expose
        private Long makeOrderTime;

        /**
         * Tags every RateParams with ORDER_RATE, so callers need not set the data type.
         */
        public RateParams() {
            setDataType(DataType.ORDER_RATE);
        }

        public int getRating() {
            return mRating;
        }

        public void setRating(int rating) {
            this.mRating = rating;
        }

        public String getComment() {
            return mComment;
        }

        public void setComment(String comment) {
            this.mComment = comment;
        }

        public String getProject() {
            return mProject;
        }

        public void setProject(String project) {
            this.mProject = project;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public Long getMakeOrderTime() {
            return makeOrderTime;
        }

        public void setMakeOrderTime(Long makeOrderTime) {
            this.makeOrderTime = makeOrderTime;
        }
    }
}
