/*
 * Room stores PromotionCodeOrderType by its constant name, and nulls pass through both ways.
 */
package pl.valritia.dbRoom

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import pl.valritia.data.json.PromotionCodeOrderType

@ProvidedTypeConverter
class PromotionCodeOrderTypeConverter {
    @TypeConverter
    fun toPromoCodeOrderType(value: String?) = value?.let { PromotionCodeOrderType.valueOf(it) }

    @TypeConverter
    fun fromPromoCodeOrderType(value: PromotionCodeOrderType?) = value?.name
}
