/*
 * Gson wrapper for a JSON object whose projects array holds BusinessProjectInfoData entries.
 */
package pl.valritia.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BusinessProjectsData(
    @Expose
    @SerializedName("projects")
    val projects: List<BusinessProjectInfoData>
)
