/*
 * Plain holder of two order flags and optional start and end coordinates.
 */
package pl.valritia.data

import com.google.android.gms.maps.model.LatLng

data class PromoOrderConditions(
    val hasDate: Boolean,
    val isFoEdit: Boolean,
    val startLocation: LatLng?,
    val endLocation: LatLng?
)
