/*
 * Maps each tariff type to its B2C and B2B icon resources, a label string resource, a taxi class
 * and an optional filter type, and decides whether a given taxi can serve a tariff. getByName
 * turns a name string into a constant. isProperTariff checks a taxi's filter flags against the
 * constant held by a tariff list item. The four-argument constructor defaults the taxi class to
 * POPULAR, so only PREMIUM and ADVERTISEMENT set it themselves.
 */
package pl.valritia.data;

import pl.valritia.R;
import pl.valritia.domain.model.FilterType;
import pl.valritia.utils.TaxiClass;

public enum TariffTypeInfo {

    STANDARD(R.drawable.ic_standard, R.drawable.ic_standard, R.string.activity_tariff_standard, null),
    PROTECT(R.drawable.ic_protect, R.drawable.ic_protect, R.string.activity_tariff_protect, null),
    ECO(R.drawable.ic_eco, R.drawable.ic_eco, R.string.activity_tariff_eco, null),
    COMBI(R.drawable.ic_kombi, R.drawable.ic_kombi, R.string.activity_tariff_combi, FilterType.ESTATE),
    BUS(R.drawable.ic_bus, R.drawable.ic_bus, R.string.activity_tariff_bus, FilterType.BUS),
    PREMIUM(R.drawable.ic_premium, R.drawable.ic_premium, R.string.activity_tariff_premium, TaxiClass.LUXURY, FilterType.PREMIUM),
    ELECTRIC(R.drawable.ic_electric, R.drawable.ic_electric, R.string.activity_tariff_electric, FilterType.ELECTRIC),
    /**
     * ADVERTISEMENT goes through the five-argument constructor with an explicit null, so its taxi
     * class is null rather than POPULAR, and its resource ids are 0.
     */
    ADVERTISEMENT(0, 0, 0, null, null);

    private int iconB2C;
    private int iconB2B;
    private int label;
    private TaxiClass taxiClass;
    private FilterType filterType;

    TariffTypeInfo(int iconB2C, int iconB2B, int label, FilterType filterType) {
        this.iconB2C = iconB2C;
        this.iconB2B = iconB2B;
        this.label = label;
        this.taxiClass = TaxiClass.POPULAR;
        this.filterType = filterType;
    }

    TariffTypeInfo(int iconB2C, int iconB2B, int label, TaxiClass taxiClass, FilterType filterType) {
        this.iconB2C = iconB2C;
        this.iconB2B = iconB2B;
        this.label = label;
        this.taxiClass = taxiClass;
        this.filterType = filterType;
    }

    /**
     * Returns whether the taxi fits the item's tariff type. STANDARD, ADVERTISEMENT and any other
     * unlisted type accept every taxi through the default branch. The item's type must not be
     * null, since switching on a null enum throws NullPointerException.
     */
    public static boolean isProperTariff(TariffListItem tariffItem, Taxi taxi, int selectedPersonsCountForBus) {
        switch(tariffItem.getTypeInfo()) {
            case BUS:
                // Because of short-circuiting, getConfig() is only read for buses. Example: a bus
                // with maxPassengers 8 passes for 8 selected persons and fails for 9.
                if(taxi.isBus() && taxi.getConfig().getMaxPassengers() >= selectedPersonsCountForBus)
                    return true;
                else
                    return false;
            case ECO:
                if(taxi.isHybrid())
                    return true;
                else
                    return false;
            case COMBI:
                if(taxi.isEstate())
                    return true;
                else
                    return false;
            case PROTECT:
                if(taxi.isSafetyBarrier())
                    return true;
                else
                    return false;
            case PREMIUM:
                if(taxi.isPremium())
                    return true;
                else
                    return false;
            case ELECTRIC:
                if(taxi.isElectric())
                    return true;
                else
                    return false;

            default:
                return true;
        }
    }

    /**
     * Case-sensitive lookup by constant name that returns null for a null or unknown name instead
     * of throwing as valueOf would, so "bus" yields null.
     */
    public static TariffTypeInfo getByName(String name) {
        if (name != null) {
            switch (name) {
                case "PROTECT":
                    return TariffTypeInfo.PROTECT;
                case "STANDARD":
                    return TariffTypeInfo.STANDARD;
                case "COMBI":
                    return TariffTypeInfo.COMBI;
                case "BUS":
                    return TariffTypeInfo.BUS;
                case "ECO":
                    return TariffTypeInfo.ECO;
                case "PREMIUM":
                    return TariffTypeInfo.PREMIUM;
                case "ELECTRIC":
                    return TariffTypeInfo.ELECTRIC;
                case "ADVERTISEMENT":
                    return TariffTypeInfo.ADVERTISEMENT;
            }
        }
        return null;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public int getIconB2B() {
        return iconB2B;
    }

    public int getIconB2C() {
        return iconB2C;
    }

    public int getLabel() {
        return label;
    }

    public TaxiClass getTaxiClass() {
        return taxiClass;
    }
}
