/*
 * Rating payload tagged ORDER_RATE: a score, an optional comment, a project, a tag list and an
 * order time, each written under its @SerializedName key.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateParams extends Data {

    @SerializedName("comment")
    @Expose
    private String mComment;
    @SerializedName("project")
    @Expose
    private String mProject;
    /**
     * Primitive int, so an unset rating is sent as 0; nothing here limits its range.
     */
    @SerializedName("rating")
    @Expose
    private int mRating;
    @SerializedName("tags")
    @Expose
    private List<String> tags;
    @SerializedName("makeOrderTime")
    @Expose
    private Long makeOrderTime;


    /**
     * Gson calls a no-argument constructor when one exists, so parsed instances are also tagged
     * ORDER_RATE.
     */
    public RateParams() {
        this.setDataType(DataType.ORDER_RATE);
    }

    public String getComment() {
        return mComment;
    }

    public Long getMakeOrderTime() {
        return makeOrderTime;
    }

    public String getProject() {
        return mProject;
    }

    public int getRating() {
        return mRating;
    }

    /**
     * Returns the list reference itself; null when no tags were set or parsed.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setMakeOrderTime(Long makeOrderTime) {
        this.makeOrderTime = makeOrderTime;
    }

    public void setProject(String project) {
        mProject = project;
    }

    public void setRating(int rating) {
        mRating = rating;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
