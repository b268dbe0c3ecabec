/*
 * Carries the settings of one tariff type: a type string, person limits, waiting time, priority,
 * taximeter flag, minimum-price entries, allowed user types, an optional display window, several
 * URL and label strings, and advertisement details. Instances come only from the nested Builder,
 * and no field is reassigned after construction. isShowTimeCorrect tests the current clock against
 * the from/to window. compareTo lets a sorted collection order entries by ascending priority.
 */
package pl.valritia.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.valritia.mangers.UserManager;

public class TariffTypeData implements Comparable<TariffTypeData> {
	
	private String type;
	private Integer maxPersons;
	private Integer personsForOrder;
	private Integer waitingTime;
	private int priority;
	private boolean taximeter;
	private List<MinPriceData> minPriceData;
	private List<UserManager.UserType> userTypes;
	/**
	 * Start of the display window; null means no lower bound.
	 */
	private Calendar from;
	/**
	 * End of the display window; null means no upper bound.
	 */
	private Calendar to;
	private String url;
	private String imgUrl;
	private String event;
	private String fullImgUrl;
	private String fullImgUrlEng;
	private String fullEvent;
	private String fullLabel;
	private final AdvertisementDetails details;
	private Map<String, String> name;

	/**
	 * Stores lists and the map by reference. A null minPriceData or userTypes becomes an empty
	 * list and a null name an empty HashMap, so those getters never return null.
	 */
	private TariffTypeData(String type, Integer maxPersons, Integer personsForOrder, Integer waitingTime, int priority, boolean taximeter, List<MinPriceData> minPriceData, List<UserManager.UserType> userTypes, Calendar from, Calendar to, String url, String imgUrl, String event, String fullImgUrl, String fullEvent, String fullLabel, AdvertisementDetails details, String fullImgUrlEng, final Map<String, String> name) {
		this.type = type;
		this.maxPersons = maxPersons;
		this.personsForOrder = personsForOrder;
		this.waitingTime = waitingTime;
		this.priority = priority;
		this.taximeter = taximeter;
		this.minPriceData = minPriceData != null ? minPriceData : new ArrayList<>();
		this.userTypes = userTypes != null ? userTypes : new ArrayList<>();
		this.from = from;
		this.to = to;
		this.url = url;
		this.imgUrl = imgUrl;
		this.event = event;
		this.fullImgUrl = fullImgUrl;
		this.fullImgUrlEng = fullImgUrlEng;
		this.fullEvent = fullEvent;
		this.fullLabel = fullLabel;
		this.details = details;
		this.name = name != null ? name : new HashMap<>();
	}

	/**
	 * Checks the current wall-clock time against the optional window, with both ends inclusive.
	 * With from at 10:00 and no to, the result is false at 09:59 and true from 10:00 on; with
	 * neither bound set it is always true.
	 */
	public boolean isShowTimeCorrect() {
		final long now = System.currentTimeMillis();
		
		final boolean fromOk = from == null || now >= from.getTimeInMillis();
		
		final boolean toOk = to == null || now <= to.getTimeInMillis();
		
		return fromOk && toOk;
	}

	/**
	 * Compares against the literal, so a null type gives false rather than an exception.
	 */
	public boolean isAdvertisement() {
		return "ADVERTISEMENT".equals(type);
	}

	/**
	 * Unpacks the Builder in the full constructor's argument order.
	 */
	private TariffTypeData(final Builder builder) {
		this(builder.type, builder.maxPersons, builder.personsForOrder, builder.waitingTime, builder.priority, builder.taximeter, builder.minPriceData, builder.userTypes, builder.from, builder.to, builder.url, builder.imgUrl, builder.event, builder.fullImgUrl, builder.fullEvent, builder.fullLabel, builder.details, builder.fullImgUrlEng, builder.name);
	}

	/**
	 * Orders by ascending priority using Integer.compare, which avoids the overflow a subtraction
	 * could hit at extreme values. For example, priority 1 sorts before 3, and equal priorities
	 * compare as 0.
	 */
	@Override
	public int compareTo(final TariffTypeData other) {
		return Integer.compare(priority, other.priority);
	}

	public AdvertisementDetails getDetails() {
		return details;
	}

	public String getEvent() {
		return event;
	}

	public Calendar getFrom() {
		return from;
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

	public Integer getMaxPersons() {
		return maxPersons;
	}

	public List<MinPriceData> getMinPriceData() {
		return minPriceData;
	}

	public Map<String, String> getName() {
		return name;
	}

	public Integer getPersonsForOrder() {
		return personsForOrder;
	}

	public int getPriority() {
		return priority;
	}

	public Calendar getTo() {
		return to;
	}

	public String getType() {
		return type;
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

	public boolean isTaximeter() {
		return taximeter;
	}

	/**
	 * Has no required values: every field starts as null, 0 or false, and build passes them on
	 * unchanged apart from the empty defaults the constructor fills in.
	 */
	public static final class Builder {
		private String type;
		private Integer maxPersons;
		private Integer personsForOrder;
		private Calendar from;
		private Calendar to;
		private boolean taximeter;
		private List<MinPriceData> minPriceData;
		private int priority;
		private List<UserManager.UserType> userTypes;
		private String url;
		private String imgUrl;
		private String event;
		private String fullImgUrl;
		private String fullEvent;
		private String fullLabel;
		private AdvertisementDetails details;
		private String fullImgUrlEng;
		private Integer waitingTime;
		private Map<String, String> name;

		/**
		 * Each call returns a new instance; several built from one Builder share its list,
		 * calendar and map references.
		 */
		public TariffTypeData build() {
			return new TariffTypeData(this);
		}

		public Builder details(final AdvertisementDetails val) {
			details = val;
			return this;
		}

		public Builder event(final String val) {
			event = val;
			return this;
		}

		public Builder from(final Calendar val) {
			from = val;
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

		public Builder imgUrl(final String val) {
			imgUrl = val;
			return this;
		}

		public Builder maxPersons(final Integer val) {
			maxPersons = val;
			return this;
		}

		public Builder minPriceData(final List<MinPriceData> val) {
			minPriceData = val;
			return this;
		}

		public Builder name(final Map<String, String> val) {
			name = val;
			return this;
		}

		public Builder personsForOrder(final Integer val) {
			personsForOrder = val;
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

		public Builder to(final Calendar val) {
			to = val;
			return this;
		}

		public Builder type(final String val) {
			type = val;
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
