/*
 * Wraps the list of past rides that Gson reads from the JSON "courses" key.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HistoricalCourses implements Serializable{
    @Expose
    @SerializedName("courses")
    private List<HistoricalCourse> courses;

    /**
     * Null when the key was absent.
     */
    public List<HistoricalCourse> getCourses() {
        return courses;
    }

    public void setCourses(List<HistoricalCourse> courses) {
        this.courses = courses;
    }
}
