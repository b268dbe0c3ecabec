/*
 * Password-change request payload tagged PASSCHANGE, carrying the login together with the old and
 * the new password.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordParams extends Data {
    @Expose
    @SerializedName("login")
    private String login;
    @Expose
    @SerializedName("newPass")
    private String newPass;
    @Expose
    @SerializedName("oldPass")
    private String oldPass;

    /**
     * Sets only the tag. Login, old password and new password must be set before serializing, or
     * Gson's defaults leave them out as null.
     */
    public ChangePasswordParams() {
        setDataType(DataType.PASSCHANGE);
    }

    public String getLogin() {
        return login;
    }

    public String getNewPass() {
        return newPass;
    }

    public String getOldPass() {
        return oldPass;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }
}
