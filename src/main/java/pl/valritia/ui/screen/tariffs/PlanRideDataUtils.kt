package pl.valritia.ui.screen.tariffs

import java.util.Calendar
import pl.valritia.data.PlanRideData

// Returns a copy of this data with the given calendar, keeping all other fields
fun PlanRideData.copy(calendar: Calendar?): PlanRideData {
    // Arguments are positional, so their order has to follow PlanRideData's constructor
    // parameters.
    return PlanRideData(
        startLocation,
        endLocation,
        startPointToGeocode,
        calendar,
        this.futureOrderData,
        typeInfo,
        isAnimals,
        persons,
        isPreferGuaranteedPrice,
        orderSource,
        comment,
        project
    )
}
