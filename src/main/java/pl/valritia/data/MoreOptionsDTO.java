/*
 * Holds the extra options chosen for an order: passenger count, several boolean feature flags, a
 * free comment plus additional comment info, an editedFo value and the future-order and electric
 * flags. getCommentForOrder merges the two comment strings into one text, copy produces a
 * duplicate with the same values, and equals and hashCode both cover all twelve fields, so two
 * objects with identical choices compare equal and hash alike.
 */
package pl.valritia.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

public class MoreOptionsDTO implements Serializable {

    /**
     * A new instance starts with one person; every flag starts false and the strings and editedFo
     * start null.
     */
    private static final int DEFAULT_PERSONS = 1;


    private int persons = DEFAULT_PERSONS;
    private boolean combi = false;
    private boolean airConditional = false;
    private boolean animal = false;
    private boolean safety = false;
    private boolean eco = false;
    private boolean silent = false;
    private String comment;
    private String additionalCommentInfo;
    private Long editedFo;
    private boolean futureOrder;
    private boolean electric;


    /**
     * Joins the non-empty parts with ", ": comment "Door 2" and info "call first" give "Door 2,
     * call first", info alone gives "call first", and when both are null or empty the result is an
     * empty string, never null.
     */
    public String getCommentForOrder() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(comment)) {
            sb.append(comment);
        }
        if (!TextUtils.isEmpty(additionalCommentInfo)) {
            // The separator is added only when comment was already appended, so a lone
            // additionalCommentInfo gets no leading comma.
            if(sb.length() > 0){
                sb.append(", ");
            }
            sb.append(additionalCommentInfo);
        }
        return sb.toString();
    }


    /**
     * Sets all twelve fields through their setters; the String and Long values are immutable, so
     * sharing them leaves the copy independent of this object. A field added to the class also
     * needs a line here, and in equals and hashCode, to be carried over and compared.
     */
    public MoreOptionsDTO copy() {
        MoreOptionsDTO moreOptionsDTO = new MoreOptionsDTO();
        moreOptionsDTO.setSilent(silent);
        moreOptionsDTO.setAnimal(animal);
        moreOptionsDTO.setCombi(combi);
        moreOptionsDTO.setComment(comment);
        moreOptionsDTO.setEco(eco);
        moreOptionsDTO.setAdditionalCommentInfo(additionalCommentInfo);
        moreOptionsDTO.setAirConditional(airConditional);
        moreOptionsDTO.setEditedFo(editedFo);
        moreOptionsDTO.setFutureOrder(futureOrder);
        moreOptionsDTO.setPersons(persons);
        moreOptionsDTO.setSafety(safety);
        moreOptionsDTO.setElectric(electric);
        return moreOptionsDTO;

    }

    /**
     * Compares every field, using Objects.equals for the nullable comment, additionalCommentInfo
     * and editedFo, so two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MoreOptionsDTO that = (MoreOptionsDTO) o;
        return persons == that.persons &&
                combi == that.combi &&
                airConditional == that.airConditional &&
                animal == that.animal &&
                safety == that.safety &&
                eco == that.eco &&
                silent == that.silent &&
                futureOrder == that.futureOrder &&
                Objects.equals(comment, that.comment) &&
                Objects.equals(additionalCommentInfo, that.additionalCommentInfo) &&
                Objects.equals(editedFo, that.editedFo) &&
                electric == that.electric;
    }

    /**
     * Hashes the same twelve fields that equals compares, which keeps hash codes of equal objects
     * equal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(persons, combi, airConditional, animal, safety, eco, silent, comment, additionalCommentInfo, editedFo, futureOrder, electric);
    }

    public String getAdditionalCommentInfo() {
        return additionalCommentInfo;
    }

    public String getComment() {
        return comment;
    }

    public Long getEditedFo() {
        return editedFo;
    }

    public int getPersons() {
        return persons;
    }

    public boolean isAirConditional() {
        return airConditional;
    }

    public boolean isAnimal() {
        return animal;
    }

    public boolean isCombi() {
        return combi;
    }

    public boolean isEco() {
        return eco;
    }

    public boolean isElectric() {
        return electric;
    }

    public boolean isFutureOrder() {
        return futureOrder;
    }

    public boolean isSafety() {
        return safety;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setAdditionalCommentInfo(String additionalCommentInfo) {
        this.additionalCommentInfo = additionalCommentInfo;
    }

    public void setAirConditional(boolean airConditional) {
        this.airConditional = airConditional;
    }

    public void setAnimal(boolean animal) {
        this.animal = animal;
    }

    public void setCombi(boolean combi) {
        this.combi = combi;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEco(boolean eco) {
        this.eco = eco;
    }

    public void setEditedFo(Long editedFo) {
        this.editedFo = editedFo;
    }

    public void setElectric(boolean electric) {
        this.electric = electric;
    }

    public void setFutureOrder(boolean futureOrder) {
        this.futureOrder = futureOrder;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public void setSafety(boolean safety) {
        this.safety = safety;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }
}
