/*
 * Read-only Gson model. The four fields come from the JSON keys named in @SerializedName and are
 * only read through getters. It has no code name, so building a SubjectInfo from it needs the
 * codeName from elsewhere.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A charity subject as the backend sends it.
 */
public class SubjectInfoJson {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
