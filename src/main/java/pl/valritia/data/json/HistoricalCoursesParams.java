/*
 * Paging request data. The constructor fixes page and perPage and tags the object as
 * DataType.HIST_COURSES_DATA through the inherited setDataType. There are no setters, so callers
 * supply both values at construction.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoricalCoursesParams extends Data {

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("perPage")
    private int perPage;

    public HistoricalCoursesParams(int page, int perPage) {
        this.page = page;
        this.perPage = perPage;

        setDataType(DataType.HIST_COURSES_DATA);
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }
}
