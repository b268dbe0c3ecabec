package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The charity the user chose: the subject's code name and the option of support. Empty when no
 * subject is chosen.
 */
public class UserCharityOption implements Serializable {

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("option")
    @Expose
    private String option;

    public UserCharityOption() {
    }

    public UserCharityOption(String subject, String option) {
        this.subject = subject;
        this.option = option;
    }

    public String getSubject() {
        return subject;
    }

    public String getOption() {
        return option;
    }

    public boolean isEmpty() {
        return subject == null;
    }
}
