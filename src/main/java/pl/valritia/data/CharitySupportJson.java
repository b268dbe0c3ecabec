/*
 * Gson model of the charity support reply: an options map, a subjects map, fund statistics, an
 * info text, and the user's current choice read from the key myConfig. Fields start null and stay
 * null for missing keys. The setters let code fill in or replace values after parsing.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CharitySupportJson {
    @SerializedName("options")
    @Expose
    private Map<String, String> options = null;

    /**
     * Values here are SubjectInfoJson, while CharitySupportData's builder takes SubjectInfo
     * values, so the map has to be converted before it is passed on.
     */
    @SerializedName("subjects")
    @Expose
    private Map<String, SubjectInfoJson> subjects = null;

    @SerializedName("stats")
    @Expose
    private CharitySupportedStats stats;

    @SerializedName("info")
    @Expose
    private String info;

    @SerializedName("myConfig")
    @Expose
    private UserCharityOption userCharityOption;

    public String getInfo() {
        return info;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    /**
     * Returns the same type CharitySupportData's builder accepts as supportedStats, so it can be
     * passed over as it is.
     */
    public CharitySupportedStats getStats() {
        return stats;
    }

    public Map<String, SubjectInfoJson> getSubjects() {
        return subjects;
    }

    public UserCharityOption getUserCharityOption() {
        return userCharityOption;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOptions(Map<String, String> options) {
        this.options = options;
    }

    public void setStats(CharitySupportedStats stats) {
        this.stats = stats;
    }

    public void setSubjects(Map<String, SubjectInfoJson> subjects) {
        this.subjects = subjects;
    }

    public void setUserCharityOption(UserCharityOption userCharityOption) {
        this.userCharityOption = userCharityOption;
    }
}
