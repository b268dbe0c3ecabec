/*
 * Sums a distance price and extra charges for the selected vehicle types, in hundredths of the
 * currency unit, and formats the total with two decimals. Premium adds its charge on top; bus and
 * estate exclude each other, with bus taking precedence. A total of zero gives an empty string.
 */
package pl.valritia.utils;

import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.domain.model.FilterCharge;
import pl.valritia.domain.model.FilterType;

public class ChargesUtils {
    public static String getChargeInfoOnlyPrice(List<FilterType> types, List<FilterCharge> charge, Integer distancePrice) {
        // Empty when there is neither a distance price nor a selected type.
        if (distancePrice == null && types.size() == 0) return "";

        boolean hasBus = types.contains(FilterType.BUS);
        boolean hasEstate = types.contains(FilterType.ESTATE);
        boolean hasPremium = types.contains(FilterType.PREMIUM);

        int price = 0;

        if (distancePrice != null) {
            price = price + distancePrice;
        }

        if (hasPremium) {
            price = price + ChargesUtils.getCharge(FilterType.PREMIUM, charge);
        }

        // Example: distance 500, types premium, bus and estate, and charges 300, 200 and 100 give
        // 500 + 300 + 200 = 1000, shown as "10.00"; estate's 100 is skipped.
        if (hasBus) {
            price = price + ChargesUtils.getCharge(FilterType.BUS, charge);
        } else if (hasEstate) {
            price = price + ChargesUtils.getCharge(FilterType.ESTATE, charge);
        }

        return price == 0 ? "" : money(price);
    }

    /**
     * Same rules as getChargeInfoOnlyPrice, but using each type's per-km charge.
     */
    public static String getChargePerKmInfoOnlyPrice(List<FilterType> types, List<FilterCharge> charge, Integer distancePrice) {
        if (distancePrice == null && types.size() == 0) return "";

        boolean hasBus = types.contains(FilterType.BUS);
        boolean hasEstate = types.contains(FilterType.ESTATE);
        boolean hasPremium = types.contains(FilterType.PREMIUM);

        int price = 0;

        if (distancePrice != null) {
            price = price + distancePrice;
        }

        if (hasPremium) {
            price = price + ChargesUtils.getChargePerKm(FilterType.PREMIUM, charge);
        }

        if (hasBus) {
            price = price + ChargesUtils.getChargePerKm(FilterType.BUS, charge);
        } else if (hasEstate) {
            price = price + ChargesUtils.getChargePerKm(FilterType.ESTATE, charge);
        }

        return price == 0 ? "" : money(price);
    }

    private static String money(int price) {
        double zl = (double) price / 100;
        // Formats in the default locale, so the decimal separator follows the device; 1250 gives
        // 12.50 with that separator.
        return String.format("%.2f", zl);
    }

    public static int getCharge(FilterType filterType, List<FilterCharge> chargeList) {
        // First entry of the type with a non-null charge, otherwise 0.
        return Stream.of(chargeList).filter(i -> i.getType().equals(filterType) && i.getCharge() != null).map(FilterCharge::getCharge).findFirst().orElse(0);
    }

    public static int getChargePerKm(FilterType filterType, List<FilterCharge> chargeList) {
        // Also skips null entries and entries with no type.
        return Stream.of(chargeList).filter(i -> i != null && i.getType() != null && i.getType().equals(filterType) && i.getChargePerKm() != null).map(FilterCharge::getChargePerKm).findFirst().orElse(0);
    }

}
