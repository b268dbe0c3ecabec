/*
 * Three promotion targets, chosen from an optional boolean.
 */
package pl.valritia.data.json

enum class PromoTarget {
    ARRIVAL,
    DEPARTURE,
    BOTH;

    companion object {
        /**
         * null gives BOTH, true gives ARRIVAL and false gives DEPARTURE.
         */
        fun to(target: Boolean?): PromoTarget = when(target) {
            null -> BOTH
            true -> ARRIVAL
            false -> DEPARTURE
        }
    }
}
