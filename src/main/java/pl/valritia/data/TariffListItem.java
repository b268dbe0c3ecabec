/*
 * Holds one tariff option shown in a list and turns it into the rows of a price breakdown. An item
 * is made through its Builder, which fixes the type and id; every other value passes through
 * unchanged, except that null lists become empty. Price, time, taximeter, extras, old price, promo
 * text and the guaranteed-price computation can be changed later by setters. getTariffDetailItems
 * reads that state plus a TariffConfiguration and picks either one guaranteed-price row or base,
 * min/max and extra-charge rows. It then appends a persons row and an optional minimum-price row.
 * Equality and hashing use the id alone.
 */
package pl.valritia.data;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.json.GuaranteedPriceComputing;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.CurrencyUtils;

public class TariffListItem {

	/**
	 * Sole key for equals and hashCode, so two items with the same id are interchangeable in sets
	 * and maps even if their prices differ.
	 */
	private final String id;
	private final TariffTypeInfo typeInfo;
	private Integer time;
	/**
	 * Filled from Builder.maxPersons; shown in the persons row of the price breakdown.
	 */
	private final int persons;
	private Integer price;
	/**
	 * Not set by the constructor; starts null and changes only through setOldPrice.
	 */
	private Integer oldPrice;
	private boolean taximeter;
	private List<AdditionalPriceDesc> additionalPrice;
	private int additionalPricePerKm;
	private final int personsForOrder;
	private final Integer waitingTime;
	private final boolean hideTime;
	private final int priority;
	private final Integer minPrice;
	private final List<UserManager.UserType> userTypes;
	private String promoInfo;
	private String url;
	private String imgUrl;
	private String event;
	private String fullImgUrl;
	private String fullImgUrlEng;
	private String fullEvent;
	private final AdvertisementDetails advertisementDetails;
	private String fullLabel;
	/**
	 * Not set by the Builder. When a setter gives it a value and the item is off the taximeter,
	 * the breakdown shows only the guaranteed or promo price.
	 */
	private GuaranteedPriceComputing priceComputing;
	private Map<String, String> name;

	/**
	 * Assigns each argument to its field and replaces a null additionalPrice or userTypes with an
	 * empty list, so both can be iterated without a null check. oldPrice, promoInfo and
	 * priceComputing are left null.
	 */
	private TariffListItem(String id, TariffTypeInfo typeInfo, Integer time, int persons, Integer price, boolean taximeter, List<AdditionalPriceDesc> additionalPrice, int additionalPricePerKm, int personsForOrder, int priority, boolean hideTime, final Integer waitingTime, final Integer minPrice, final List<UserManager.UserType> userTypes, String url, String imgUrl, String event, String fullImgUrl, String fullEvent, String fullLabel, AdvertisementDetails advertisementDetails, String fullImgUrlEng, final Map<String, String> name) {
		this.id = id;
		this.typeInfo = typeInfo;
		this.time = time;
		this.persons = persons;
		this.price = price;
		this.taximeter = taximeter;
		this.additionalPrice = additionalPrice != null ? additionalPrice : new ArrayList<>();
		this.personsForOrder = personsForOrder;
		this.priority = priority;
		this.hideTime = hideTime;
		this.waitingTime = waitingTime;
		this.minPrice = minPrice;
		this.additionalPricePerKm = additionalPricePerKm;
		this.userTypes = userTypes != null ? userTypes : new ArrayList<>();
		this.url = url;
		this.imgUrl = imgUrl;
		this.event = event;
		this.fullImgUrl = fullImgUrl;
		this.fullImgUrlEng = fullImgUrlEng;
		this.fullEvent = fullEvent;
		this.fullLabel = fullLabel;
		this.advertisementDetails = advertisementDetails;
		this.name = name;
	}

	/**
	 * Unpacks the Builder in the argument order of the full constructor; Builder.maxPersons lands
	 * in persons.
	 */
	private TariffListItem(final Builder builder) {
		this(builder.id, builder.typeInfo, builder.time, builder.maxPersons, builder.price, builder.taximeter, builder.additionalPrice, builder.additionalPricePerKm, builder.personsForOrder, builder.priority, builder.hideTime, builder.waitingTime, builder.minPrice, builder.userTypes, builder.url, builder.imgUrl, builder.event, builder.fullImgUrl, builder.fullEvent, builder.fullLabel, builder.advertisementDetails, builder.fullImgUrlEng, builder.name);
	}

	public boolean isAdvertisement() {
		return TariffTypeInfo.ADVERTISEMENT.equals(typeInfo);
	}

	/**
	 * Builds the breakdown in a fixed order: price rows first, then one persons row, then a
	 * minimum-price row when minPrice is positive. A null configuration only drops the base and
	 * min/max rows.
	 */
	public List<PriceDetailsItem> getTariffDetailItems(final TariffConfiguration tariffConfiguration, final boolean useMinimalNet) {
		final List<PriceDetailsItem> items = new ArrayList<>();
		// A guaranteed price is shown only when the item is off the taximeter and a price
		// computation has been set; otherwise the configured tariff rows are listed.
		if (!isTaximeter() && priceComputing != null) {
			final Integer gPrice;
			// The promo price takes precedence over the guaranteed price when present, and is
			// narrowed to int with intValue.
			if (priceComputing.getPromoPrice() != null) {
				gPrice = priceComputing.getPromoPrice().intValue();
			} else {
				gPrice = priceComputing.getGuaranteedPrice().getPrice();
			}
			items.add(new PriceDetailsItem(R.string.dialog_tariff_price_t3, R.string.dialog_tariff_price_t3_v, CurrencyUtils.getZlFromGrosze(gPrice)));
		} else {
			if (tariffConfiguration != null) {
				final int min;
				// PREMIUM items take the premium minimum; every other type takes the standard one.
				if (isLuxury()) {
					min = tariffConfiguration.getPremiumMin();
				} else {
					min = tariffConfiguration.getMin();
				}
				items.add(new PriceDetailsItem(R.string.dialog_tariff_price_t1, R.string.dialog_tariff_price_t1_v, CurrencyUtils.getZlFromGrosze(tariffConfiguration.getBase())));
				// Equal bounds collapse to a single-value row. Min 800 and max 800 give one
				// amount, while min 800 and max 1200 use the range string with two amounts.
				if (min == tariffConfiguration.getMax()) {
					items.add(new PriceDetailsItem(R.string.dialog_tariff_price_t2, R.string.dialog_tariff_price_t2_v2, CurrencyUtils.getZlFromGrosze(min)));
				} else {
					items.add(new PriceDetailsItem(R.string.dialog_tariff_price_t2, R.string.dialog_tariff_price_t2_v, CurrencyUtils.getZlFromGrosze(min), CurrencyUtils.getZlFromGrosze(tariffConfiguration.getMax())));
				}
			}
			// Extra charges are listed only if they sum above zero, so a list whose values total 0
			// adds no rows.
			if (getAdditionalPriceTotal() > 0) {
				items.addAll(getAdditionalPriceItems());
			}
			// Per-km rows appear only for a positive rate, and then only for bus, premium or combi
			// types.
			if (additionalPricePerKm > 0) {
				items.addAll(getAdditionalPricePerKmItems());
			}
		}
		// The persons row is always added; buses use a different value string for the same count.
		if (isBus()) {
			items.add(new PriceDetailsItem(R.string.dialog_tariff_price_t4, R.string.dialog_tariff_price_t4_v2, persons));
		} else {
			items.add(new PriceDetailsItem(R.string.dialog_tariff_price_t4, R.string.dialog_tariff_price_t4_v1, persons));
		}
		// A null or zero minimum price adds no row.
		if (minPrice != null && minPrice > 0) {
			items.add(new PriceDetailsItem(R.string.activity_tariff_min_price, R.string.dialog_tariff_price_t6_v, CurrencyUtils.getZlFromGrosze(minPrice)));
		}

		return items;
	}

	/**
	 * Maps each extra charge, in list order, to one row labelled with its long description, with
	 * its value passed through getZlFromGrosze.
	 */
	private List<PriceDetailsItem> getAdditionalPriceItems() {
		return Stream.of(additionalPrice)
			.map(item -> new PriceDetailsItem(item.getLongDesc(), R.string.dialog_tariff_price_t6_v, CurrencyUtils.getZlFromGrosze(item.getValue())))
			.toList();
	}

	/**
	 * Adds one row per matching type check, each with the same per-km amount but a type-specific
	 * label. A type matching none of BUS, PREMIUM or COMBI yields an empty list even for a
	 * positive rate.
	 */
	private List<PriceDetailsItem> getAdditionalPricePerKmItems() {
		final List<PriceDetailsItem> items = new ArrayList<>();
		if (isBus()) {
			items.add(new PriceDetailsItem(R.string.dialog_tariff_price_t6, R.string.dialog_tariff_price_per_km, CurrencyUtils.getZlFromGrosze(additionalPricePerKm)));
		}
		if (isLuxury()) {
			items.add(new PriceDetailsItem(R.string.dialog_tariff_price_t5, R.string.dialog_tariff_price_per_km, CurrencyUtils.getZlFromGrosze(additionalPricePerKm)));
		}
		if (isCombi()) {
			items.add(new PriceDetailsItem(R.string.dialog_tariff_price_t7, R.string.dialog_tariff_price_per_km, CurrencyUtils.getZlFromGrosze(additionalPricePerKm)));
		}
		return items;
	}

	/**
	 * Two items are equal when they are of exactly the same class and share an id; price, type and
	 * all other fields are ignored.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final TariffListItem that = (TariffListItem) o;
		return id.equals(that.id);
	}

	/**
	 * Sums the values of all extra charges starting from 0; for example, charges of 300 and 200
	 * give 500, and an empty list gives 0.
	 */
	public int getAdditionalPriceTotal() {
		return Stream.of(additionalPrice)
			.reduce(0, (total, item) -> total + item.getValue());
	}

	/**
	 * Hashes only the id, matching equals, so setters that change price or time do not move an
	 * item within a hash-based collection.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	/**
	 * True for any non-taximeter item that is not an advertisement; priceComputing is not
	 * consulted.
	 */
	public boolean isGuaranteedPrice() {
		return !taximeter && !isAdvertisement();
	}

	public boolean isEco() {
		return TariffTypeInfo.ECO.equals(typeInfo);
	}

	public boolean isBus() {
		return TariffTypeInfo.BUS.equals(typeInfo);
	}

	public boolean isProtect() {
		return TariffTypeInfo.PROTECT.equals(typeInfo);
	}

	public boolean isCombi() {
		return TariffTypeInfo.COMBI.equals(typeInfo);
	}

	public boolean isElectric() {
		return TariffTypeInfo.ELECTRIC.equals(typeInfo);
	}

	/**
	 * Luxury here means the PREMIUM type info.
	 */
	public boolean isLuxury() {
		return TariffTypeInfo.PREMIUM.equals(typeInfo);
	}

	/**
	 * Prints only the id, type and taximeter flag.
	 */
	@Override
	public String toString() {
		return "TariffListItem{" +
			"id='" + id + '\'' +
			", typeInfo=" + typeInfo +
			", taximeter=" + taximeter +
			'}';
	}

	public int getAdditionalPricePerKm() {
		return additionalPricePerKm;
	}

	public AdvertisementDetails getAdvertisementDetails() {
		return advertisementDetails;
	}

	public String getEvent() {
		return event;
	}

	public String getFullEvent() {
		return fullEvent;
	}

	public String getFullImgUrl() {
		return fullImgUrl;
	}

	public String getFullImgUrlEng() {
		return fullImgUrlEng;
	}

	public String getFullLabel() {
		return fullLabel;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public Integer getMinPrice() {
		return minPrice;
	}

	public Map<String, String> getName() {
		return name;
	}

	public Integer getOldPrice() {
		return oldPrice;
	}

	public int getPersons() {
		return persons;
	}

	public int getPersonsForOrder() {
		return personsForOrder;
	}

	public Integer getPrice() {
		return price;
	}

	public GuaranteedPriceComputing getPriceComputing() {
		return priceComputing;
	}

	public int getPriority() {
		return priority;
	}

	public String getPromoInfo() {
		return promoInfo;
	}

	public Integer getTime() {
		return time;
	}

	public TariffTypeInfo getTypeInfo() {
		return typeInfo;
	}

	public String getUrl() {
		return url;
	}

	public List<UserManager.UserType> getUserTypes() {
		return userTypes;
	}

	public Integer getWaitingTime() {
		return waitingTime;
	}

	public boolean isHideTime() {
		return hideTime;
	}

	public boolean isTaximeter() {
		return taximeter;
	}

	/**
	 * Stores the list as given; unlike the constructor, it does not replace null with an empty
	 * list.
	 */
	public void setAdditionalPrice(List<AdditionalPriceDesc> additionalPrice) {
		this.additionalPrice = additionalPrice;
	}

	public void setAdditionalPricePerKm(int additionalPricePerKm) {
		this.additionalPricePerKm = additionalPricePerKm;
	}

	public void setOldPrice(Integer oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	/**
	 * A non-null computation switches getTariffDetailItems to the single guaranteed-price row for
	 * non-taximeter items.
	 */
	public void setPriceComputing(GuaranteedPriceComputing priceComputing) {
		this.priceComputing = priceComputing;
	}

	public void setPromoInfo(String promoInfo) {
		this.promoInfo = promoInfo;
	}

	public void setTaximeter(boolean taximeter) {
		this.taximeter = taximeter;
	}

	public void setTime(Integer time) {
		this.time = time;
	}


	/**
	 * Collects values for one item. Unset ints default to 0, booleans to false and objects to
	 * null, and the item keeps them, except for the two lists it replaces with empty ones.
	 */
	public static final class Builder {
		private final TariffTypeInfo typeInfo;
		private String id;
		private Integer time;
		private int maxPersons;
		private int personsForOrder;
		private Integer price;
		private boolean taximeter;
		private boolean hideTime;
		private List<AdditionalPriceDesc> additionalPrice;
		private Integer waitingTime;
		private Integer minPrice;
		private int additionalPricePerKm;
		private int priority;
		private List<UserManager.UserType> userTypes;
		private String url;
		private String imgUrl;
		private String event;
		private String fullImgUrl;
		private String fullEvent;
		private String fullLabel;
		private AdvertisementDetails advertisementDetails;
		private String fullImgUrlEng;
		private Map<String, String> name;

		/**
		 * Type and id are the only values fixed at creation; all others are optional and set by
		 * chained calls.
		 */
		public Builder(final TariffTypeInfo typeInfo, String id) {
			this.typeInfo = typeInfo;
			this.id = id;
		}

		/**
		 * Each call makes a new item from the current values, so one Builder can produce several
		 * items that share the same list and map references.
		 */
		public TariffListItem build() {
			return new TariffListItem(this);
		}

		public Builder additionalPrice(final List<AdditionalPriceDesc> val) {
			additionalPrice = val;
			return this;
		}

		public Builder additionalPricePerKm(final int val) {
			additionalPricePerKm = val;
			return this;
		}

		public Builder advertisementDetails(final AdvertisementDetails val) {
			advertisementDetails = val;
			return this;
		}

		public Builder event(final String val) {
			event = val;
			return this;
		}

		public Builder fullEvent(final String val) {
			fullEvent = val;
			return this;
		}

		public Builder fullImgUrl(final String val) {
			fullImgUrl = val;
			return this;
		}

		public Builder fullImgUrlEng(final String val) {
			fullImgUrlEng = val;
			return this;
		}

		public Builder fullLabel(final String val) {
			fullLabel = val;
			return this;
		}

		public Builder hideTime(final boolean val) {
			hideTime = val;
			return this;
		}

		public Builder imgUrl(final String val) {
			imgUrl = val;
			return this;
		}

		public Builder maxPersons(final int val) {
			maxPersons = val;
			return this;
		}

		public Builder minPrice(final Integer val) {
			minPrice = val;
			return this;
		}

		public Builder name(final Map<String, String> val) {
			name = val;
			return this;
		}

		public Builder personsForOrder(final int val) {
			personsForOrder = val;
			return this;
		}

		public Builder price(final Integer val) {
			price = val;
			return this;
		}

		public Builder priority(final int val) {
			priority = val;
			return this;
		}

		public Builder taximeter(final boolean val) {
			taximeter = val;
			return this;
		}

		public Builder time(final Integer val) {
			time = val;
			return this;
		}

		public Builder url(final String val) {
			url = val;
			return this;
		}

		public Builder userTypes(final List<UserManager.UserType> val) {
			userTypes = val;
			return this;
		}

		public Builder waitingTime(final Integer val) {
			waitingTime = val;
			return this;
		}
	}
}
