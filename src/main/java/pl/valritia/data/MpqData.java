/*
 * Gson-mapped payload holding a PaymentQuestionType under the JSON key "question" and a
 * string-to-string map under "blikAliases", in addition to whatever the Data base class holds. The
 * @Expose marks decide inclusion when Gson is configured to handle only exposed fields, and
 * toString prints both fields.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

import pl.valritia.data.json.Data;

public class MpqData extends Data implements Serializable {

    @Expose
    @SerializedName("question")
    private PaymentQuestionType question;
    @Expose
    @SerializedName("blikAliases")
    private Map<String, String> blikAliases;

    @Override
    public String toString() {
        return "MpqData{" +
                "question=" + question +
                ", blikAliases=" + blikAliases +
                '}';
    }

    public Map<String, String> getBlikAliases() {
        return blikAliases;
    }

    public PaymentQuestionType getQuestion() {
        return question;
    }

    public void setBlikAliases(Map<String, String> blikAliases) {
        this.blikAliases = blikAliases;
    }

    public void setQuestion(PaymentQuestionType question) {
        this.question = question;
    }
}
