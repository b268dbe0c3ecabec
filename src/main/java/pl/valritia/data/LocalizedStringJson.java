/*
 * Holds one text in four languages, each read by Gson from the "eng", "pl", "ru" or "uk" key.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Any language missing from the JSON leaves its field null, and the getters return that null
 * unchanged.
 */
public class LocalizedStringJson implements Serializable{
    @Expose
    @SerializedName("eng")
    private String eng;

    @Expose
    @SerializedName("pl")
    private String pl;

    @Expose
    @SerializedName("ru")
    private String ru;

    @Expose
    @SerializedName("uk")
    private String uk;

    public String getEng() {
        return eng;
    }

    public String getPl() {
        return pl;
    }

    public String getRu() {
        return ru;
    }

    public String getUk() {
        return uk;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public void setUk(String uk) {
        this.uk = uk;
    }
}
