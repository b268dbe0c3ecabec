/*
 * Builds the display text for promo code details: small mappers turn a tariff filter, a target
 * address kind and an order type into string resource ids, and getLongText and getShortText fill
 * format strings with the discount value and those ids. Both builders return a Spanned from
 * TextUtils.boldFragment, given the full sentence and one piece of it.
 */
package pl.valritia.ui.screen.promo_code

import android.content.Context
import android.text.Spanned
import pl.valritia.R
import pl.valritia.data.Filter
import pl.valritia.data.json.PromoTarget
import pl.valritia.data.json.PromotionCodeOrderType
import pl.valritia.utils.TextUtils

/**
 * Electric is checked first, so a filter that is both electric and bus gets the electric label;
 * null tells the text builders to use their untariffed wording.
 */
fun getTariffStringRes(filter: Filter): Int? = when {
    filter.isElectric() -> R.string.activity_tariff_electric
    filter.isBus() -> R.string.activity_tariff_bus
    else -> null
}

fun getTargetAddressStringRes(promoTarget: PromoTarget): Int {
    // Used as an expression with no else branch, so a new PromoTarget value will not compile until
    // it gets a label here.
    return when (promoTarget) {
        PromoTarget.ARRIVAL -> R.string.promotion_code_details_address_to
        PromoTarget.DEPARTURE -> R.string.promotion_code_details_address_from
        PromoTarget.BOTH -> R.string.promotion_code_details_address_from_to
    }
}

fun getOrderTypeStringRes(promotionCodeOrderType: PromotionCodeOrderType?): Int? {
    // A null type and any value other than ORDER or FUTURE both give null.
    return when (promotionCodeOrderType) {
        PromotionCodeOrderType.ORDER -> R.string.promotion_code_details_order_type_order
        PromotionCodeOrderType.FUTURE -> R.string.promotion_code_details_order_type_future
        else -> null
    }
}

fun getLongText(
        context: Context,
        discountValue: String,
        tariffResId: Int?,
        payment: Int,
        isSpecial: Boolean?
): Spanned {
    val isSpecial = isSpecial ?: false

    val discountOnlyFormat = context.getString(R.string.promotion_code_details_discount_only_value)
    val discountOneTimeFormat = context.getString(R.string.promotion_code_details_discount1)
    val discountEveryTimeFormat = context.getString(R.string.promotion_code_details_discount2)
    val discountSpecialOneTimeFormat = context.getString(R.string.promotion_code_details_discount3)

    val discountEveryFormat = context.getString(R.string.promotion_code_details_discount_every)
    val discountEveryTariffFormat = context.getString(R.string.promotion_code_details_discount_every_tariff)
    val tariffString = if (tariffResId != null) context.getString(tariffResId) else null
    // payment is 0 when the code's payment type has no label of its own.
    val paymentString = if (payment != 0) context.getString(payment) else ""
    // With a tariff this is discount_every_tariff filled with the tariff label, then a space and
    // the payment label; without one it is discount_every, a space and the payment label, so
    // payment 0 leaves a trailing space.
    val discountOrderString = tariffString?.let { String.format(discountEveryTariffFormat, it) + " " + paymentString }
            ?: "$discountEveryFormat $paymentString"

    // True picks discount_only_value and discount3, false picks discount1 and discount2; only the
    // first of each pair is the piece handed to boldFragment.
    val discountOnlyString = if(isSpecial) String.format(discountOnlyFormat, discountValue) else String.format(discountOneTimeFormat, discountValue)
    val discountTopString = if (isSpecial) String.format(discountSpecialOneTimeFormat, discountOrderString) else String.format(discountEveryTimeFormat, discountOrderString)

    val discountInfo = "$discountOnlyString $discountTopString"
    return TextUtils.boldFragment(discountInfo, discountOnlyString)
}

fun getShortText(
        context: Context,
        discountValue: String,
        isSpecial: Boolean?,
        tariffResId: Int?
): Spanned {
    val isSpecial = isSpecial ?: false
    val discountEveryTime = context.getString(R.string.promotion_code_main_code_desc)
    val discountSpecialTime = context.getString(R.string.promotion_code_main_code_desc_n)
    val discountSpecialSingle = context.getString(R.string.promotion_code_main_code_desc_n_special)
    val discountWithTariffFormat = context.getString(R.string.promotion_code_main_code_with_tariff)
    val discountWithSpecialTariffFormat = context.getString(R.string.promotion_code_main_code_with_tariff_special)
    val tariffString = if (tariffResId != null) context.getString(tariffResId) else null

    val discountString = String.format(discountEveryTime, discountValue)
    // With a tariff, a special code passes the raw value to its format and an ordinary one passes
    // the already formatted discountString; without a tariff, discountString gets one of two
    // suffixes.
    val discountInfo = if (tariffString != null) {
        if (isSpecial)
            String.format(discountWithSpecialTariffFormat, discountValue, tariffString)
        else
            String.format(discountWithTariffFormat, discountString, tariffString)
    } else {
        if (isSpecial)
            "$discountString $discountSpecialSingle"
        else
            "$discountString $discountSpecialTime"
    }

    // A special code picks out just the raw discount value, an ordinary one the whole
    // discountString.
    return TextUtils.boldFragment(discountInfo, if (isSpecial) discountValue else discountString)
}
