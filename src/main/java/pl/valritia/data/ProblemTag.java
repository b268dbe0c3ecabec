package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A problem a passenger can report when rating a ride, with its text per language. A lower
 * priority is listed first.
 */
public class ProblemTag extends LocalizedStringJson {

    @SerializedName("priority")
    @Expose
    private int priority;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * The text for "pl" or "ru", and the English text for any other language.
     */
    public String getValue(String language) {
        switch (language) {
            case "pl":
                return getPl();
            case "ru":
                return getRu();
            default:
                return getEng();
        }
    }
}
