/*
 * Serializable Gson model of one project, read from the JSON keys id and name.
 */
package pl.valritia.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BusinessProjectInfoData(
    @Expose
    @SerializedName("id")
    val id: Long,

    @Expose
    @SerializedName("name")
    val name: String
) : Serializable
