/*
 * Serializable Gson model of an address, with coordinates as BigDecimal and an integer radius.
 * Only city may be null.
 */
package pl.valritia.data.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

data class ExtendedAddressData(
    @Expose
    @SerializedName("street")
    val street: String,

    @Expose
    @SerializedName("city")
    val city: String?,

    @Expose
    @SerializedName("buildingNumber")
    val buildingNumber: String,

    @Expose
    @SerializedName("lat")
    val lat: BigDecimal,

    @Expose
    @SerializedName("lon")
    val lon: BigDecimal,

    @Expose
    @SerializedName("radius")
    val radius: Int
) : Serializable {

    /**
     * Joins city, a comma, street, a space and the number, so city A, street B and number 3 give
     * "A, B 3". A null city prints as "null".
     */
    fun address(): String =
        "$city, $street $buildingNumber"
}
