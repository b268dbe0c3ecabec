/*
 * Gson search filter with an optional name and limit. Both default to null, so a caller can set
 * either one, both, or neither.
 */
package pl.valritia.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import pl.valritia.data.json.Data

data class ProjectSearchParams(
    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("limit")
    val limit: Int? = null
) : Data()
