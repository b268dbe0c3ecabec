/*
 * Registration payload tagged REGISTER_USER: a login, the password typed twice, first and last
 * name, a phone and three agreement flags. Gson maps each field to its @SerializedName key, so the
 * lower-case "firstname" and "lastname" keys differ from the field names. equals and hashCode use
 * the same nine fields, so two instances filled with identical values are equal and hash alike,
 * and no state inherited from Data is compared.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RegisterParams extends Data {

    @SerializedName("login")
    @Expose
    private String mLogin;
    @SerializedName("password")
    @Expose
    private String mPassword;
    /**
     * Stored apart from mPassword; nothing in this class checks that the two match.
     */
    @SerializedName("passwordRepeated")
    @Expose
    private String mPasswordRepeated;
    @SerializedName("firstname")
    @Expose
    private String mFirstName;
    @SerializedName("lastname")
    @Expose
    private String mLastName;
    @SerializedName("phone")
    @Expose
    private String mPhone;
    /**
     * Primitive booleans, so each agreement flag is always written and is false when never set.
     */
    @SerializedName("marketingAgreement")
    @Expose
    private boolean mMarketingAgreement;

    @SerializedName("dataProcessingAgreement")
    @Expose
    private boolean mDataProcessingAgreement;

    @SerializedName("partnerMarketingAgreement")
    @Expose
    private boolean mPartnerMarketingAgreement;

    /**
     * Lists all nine fields in declaration order, strings in quotes and flags as true or false.
     */
    @Override
    public String toString() {
        return "RegisterParams{" +
               "mLogin='" + mLogin + '\'' +
               ", mPassword='" + mPassword + '\'' +
               ", mPasswordRepeated='" + mPasswordRepeated + '\'' +
               ", mFirstName='" + mFirstName + '\'' +
               ", mLastName='" + mLastName + '\'' +
               ", mPhone='" + mPhone + '\'' +
               ", mMarketingAgreement=" + mMarketingAgreement +
               ", mDataProcessingAgreement=" + mDataProcessingAgreement +
               ", mPartnerMarketingAgreement=" + mPartnerMarketingAgreement +
               '}';
    }

    /**
     * Gson calls a no-argument constructor when one exists, so parsed instances are also tagged
     * REGISTER_USER.
     */
    public RegisterParams() {
        this.setDataType(DataType.REGISTER_USER);
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a
     * RegisterParams even with the same values. Flags are compared with == and strings with
     * Objects.equals, which treats two nulls as equal; for example, two fresh instances with
     * nothing set compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegisterParams that = (RegisterParams) o;
        return mMarketingAgreement == that.mMarketingAgreement &&
               mDataProcessingAgreement == that.mDataProcessingAgreement &&
               mPartnerMarketingAgreement == that.mPartnerMarketingAgreement &&
               Objects.equals(mLogin, that.mLogin) &&
               Objects.equals(mPassword, that.mPassword) &&
               Objects.equals(mPasswordRepeated, that.mPasswordRepeated) &&
               Objects.equals(mFirstName, that.mFirstName) &&
               Objects.equals(mLastName, that.mLastName) &&
               Objects.equals(mPhone, that.mPhone);
    }

    /**
     * Hashes the same nine fields that equals compares, so equal objects give equal hashes;
     * changing any of them while the object is a HashMap key or HashSet member changes its hash
     * and the collection can no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mLogin, mPassword, mPasswordRepeated, mFirstName, mLastName, mPhone, mMarketingAgreement,
                            mDataProcessingAgreement, mPartnerMarketingAgreement);
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getLogin() {
        return mLogin;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getPasswordRepeated() {
        return mPasswordRepeated;
    }

    public String getPhone() {
        return mPhone;
    }

    /**
     * The flag accessors keep the m prefix, as in ismMarketingAgreement and
     * setmMarketingAgreement, unlike the string accessors.
     */
    public boolean ismDataProcessingAgreement() {
        return mDataProcessingAgreement;
    }

    public boolean ismMarketingAgreement() {
        return mMarketingAgreement;
    }

    public boolean ismPartnerMarketingAgreement() {
        return mPartnerMarketingAgreement;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setLogin(String login) {
        mLogin = login;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setPasswordRepeated(String passwordRepeated) {
        mPasswordRepeated = passwordRepeated;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setmDataProcessingAgreement(boolean mDataProcessingAgreement) {
        this.mDataProcessingAgreement = mDataProcessingAgreement;
    }

    public void setmMarketingAgreement(boolean mMarketingAgreement) {
        this.mMarketingAgreement = mMarketingAgreement;
    }

    public void setmPartnerMarketingAgreement(boolean mPartnerMarketingAgreement) {
        this.mPartnerMarketingAgreement = mPartnerMarketingAgreement;
    }
}
