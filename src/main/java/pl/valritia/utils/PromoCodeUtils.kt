/*
 * Decides whether a promotion code applies, by combining three checks: a distance radius around
 * the code's address, immediate versus scheduled order type, and an electric-vehicle requirement.
 * isPromoCodeAvailableForOrder builds conditions with no date and no edit mode, so FUTURE codes
 * always fail through it. isPromoCodeAvailableForOrderConditions accepts caller-built conditions.
 */
package pl.valritia.utils

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import pl.valritia.data.Filter
import pl.valritia.data.PromoOrderConditions
import pl.valritia.data.PzroData
import pl.valritia.data.json.PromotionCodeOrderType
import pl.valritia.dbRoom.entity.PromotionCodeEntity

object PromoCodeUtils {

    fun isPromoCodeAvailableForOrder(promotionCodeEntity: PromotionCodeEntity, order: PzroData?): Boolean{
        val promoOrderConditions = PromoOrderConditions(false, false, order?.startPoint(), order?.endPoint())
        return isPromoCodeAvailableForOrderConditions(promotionCodeEntity, promoOrderConditions) && isPromoCodeAvailableForTaxi(promotionCodeEntity.filters, order?.filters)
    }

    private fun isPromoCodeAvailableForTaxi(promotionCodeFilters: Filter?, taxiFilters: Filter?): Boolean{
        // Only a code whose filter demands electric restricts anything. In that case the order's
        // filter must also say electric, and a null order or null filter rejects the code.
        return promotionCodeFilters?.isElectric != true || taxiFilters?.isElectric == true
    }

    fun isPromoCodeAvailableForOrderConditions(promotionCodeEntity: PromotionCodeEntity, promoOrderConditions: PromoOrderConditions): Boolean{
        return isPromoCodeAvailableForAddresses(promotionCodeEntity, promoOrderConditions)
                && isPromoAvailableForOrderTime(promotionCodeEntity,promoOrderConditions)
    }

    private fun isPromoAvailableForOrderTime(promotionCode: PromotionCodeEntity, promoOrderConditions: PromoOrderConditions): Boolean {
        // A null order type, or any type other than ORDER and FUTURE, allows the code.
        promotionCode.orderType?.let {
            when (promotionCode.orderType) {
                PromotionCodeOrderType.ORDER -> {
                    // ORDER codes are for immediate orders only, so either a date or edit mode
                    // rules them out.
                    if(promoOrderConditions.hasDate || promoOrderConditions.isFoEdit){
                        return false
                    }
                }

                PromotionCodeOrderType.FUTURE -> {
                    if(!promoOrderConditions.hasDate && !promoOrderConditions.isFoEdit){
                        return false
                    }
                }

                else -> {
                    return true
                }
            }
        } ?: return true
        return true
    }

    private fun isPromoCodeAvailableForAddresses(promotionCode: PromotionCodeEntity, promoOrderConditions: PromoOrderConditions): Boolean{
        // A code without an address applies everywhere. A code with an address needs both
        // endpoints to be known, otherwise it is rejected.
        val address = promotionCode.address ?: return true
        val startAr = promoOrderConditions.startLocation ?: return false
        val endAr = promoOrderConditions.endLocation ?: return false

        val ar = LatLng(address.lat!!.toDouble(), address.lon!!.toDouble())
        val radius = address.radius
        // A null target accepts either endpoint being in range; true checks only the end point and
        // false only the start point.
        val isInRange = if (promotionCode.target == null) {
            inRange(startAr, ar, radius) || inRange(endAr, ar, radius)
        } else {
            promotionCode.target!! && inRange(endAr, ar, radius) || !promotionCode.target!! && inRange(startAr, ar, radius)
        }
        return isInRange
    }

    private fun inRange(adr: LatLng, center: LatLng, radius: Int): Boolean{
        // The distance is in meters on a sphere, and the boundary counts as outside: with radius
        // 500, a point exactly 500 m away is rejected.
        return SphericalUtil.computeDistanceBetween(adr, center) < radius
    }
}
