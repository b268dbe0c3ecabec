/*
 * Gson payload holding a single project id under the JSON key projectId.
 */
package pl.valritia.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BusinessProjectAddData(
    @Expose
    @SerializedName("projectId")
    val projectId: Long
)
