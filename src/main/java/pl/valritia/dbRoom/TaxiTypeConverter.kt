/*
 * Room stores a TaxiClass list as comma-joined constant names and splits it back into a list.
 */
package pl.valritia.dbRoom

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import pl.valritia.utils.TaxiClass

@ProvidedTypeConverter
class TaxiTypeConverter {

    @TypeConverter
    fun fromString(stringListString: String?): List<TaxiClass> = if (stringListString != null) {
        // Blank pieces are dropped, so a blank column yields an empty list rather than a valueOf
        // failure.
        stringListString.split(",").filter { !it.isBlank() }.map { TaxiClass.valueOf(it) }
    } else emptyList()

    @TypeConverter
    fun toString(stringList: List<TaxiClass>?): String? {
        return stringList?.joinToString(",")
    }
}
