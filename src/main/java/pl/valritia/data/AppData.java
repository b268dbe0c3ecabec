package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.valritia.data.json.Filters;

/**
 * The settings the backend gives the app after login: the rating tags and the filters of the
 * business user's profile.
 */
public class AppData {

    @SerializedName("tagData")
    @Expose
    private List<RatingTagData> tagData;

    @SerializedName("businessUserProfileFilters")
    @Expose
    private Filters businessUserProfileFilters;

    public List<RatingTagData> getTagData() {
        return tagData;
    }

    public Filters getBusinessUserProfileFilters() {
        return businessUserProfileFilters;
    }
}
