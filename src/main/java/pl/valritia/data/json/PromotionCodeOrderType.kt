/*
 * Three constants for a promotion code's order type, with no logic attached.
 */
package pl.valritia.data.json

enum class PromotionCodeOrderType {
    ORDER,
    FUTURE,
    ALL_ORDERS
}
