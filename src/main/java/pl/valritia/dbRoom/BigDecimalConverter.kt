/*
 * Stores BigDecimal values in Room as text and parses them back, keeping null as null.
 */
package pl.valritia.dbRoom

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import java.math.BigDecimal

@ProvidedTypeConverter
class BigDecimalConverter {
    @TypeConverter
    fun fromBigDecimal(value: BigDecimal?) = value?.let { "${it}" }

    @TypeConverter
    fun stringToBigDecimal(value: String?) = value?.let { BigDecimal(it) }

}
