/*
 * Gson-mapped pair of an id and an archival flag under the JSON keys "id" and "archival", read and
 * written through plain getters and setters.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnratedData {

    @SerializedName("archival")
    @Expose
    private boolean archival;
    /**
     * Boxed Long, so an absent "id" in the JSON stays null rather than becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    /**
     * 
     * @return
     *     The id
     */
    public Long getId() {
        return id;
    }


    /**
     * 
     * @return
     *     The archival
     */
    public boolean isArchival() {
        return archival;
    }

    /**
     * 
     * @param archival
     *     The archival
     */
    public void setArchival(boolean archival) {
        this.archival = archival;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Long id) {
        this.id = id;
    }
}
