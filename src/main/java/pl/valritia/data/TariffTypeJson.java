/*
 * Gson model of one tariff entry: a localized name, image and event strings, a type string,
 * minimum-price items, advertisement details and limits such as waiting time and person counts.
 * Instances sort by priority through compareTo, so sorting a list puts the lowest priority value
 * first. Every field carries @Expose, so all of them take part when Gson is set to skip fields
 * without it.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TariffTypeJson implements Comparable<TariffTypeJson> {

    @Expose
    @SerializedName("name")
    private LocalizedStringJson name;

    @Expose
    @SerializedName("img_url")
    private String imgUrl;

    @Expose
    @SerializedName("full_img_url")
    private String fullImgUrl;

    @Expose
    @SerializedName("full_img_url_eng")
    private String fullImgUrlEng;

    @Expose
    @SerializedName("event")
    private String event;

    @Expose
    @SerializedName("full_event")
    private String fullEvent;

    @Expose
    @SerializedName("full_label")
    private String fullLabel;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * The getter returns this list itself, so changes a caller makes to it are seen here too.
     */
    @Expose
    @SerializedName("min_price")
    private List<MinPriceItemJson> minPrice;

    @Expose
    @SerializedName("details")
    private AdvertisementDetailsJson details;

    /**
     * Waiting time and the two person counts are boxed, so a key missing from the JSON leaves them
     * null and callers must check before unboxing.
     */
    @Expose
    @SerializedName("waitingTime")
    private Integer waitingTime;

    @Expose
    @SerializedName("maxPersons")
    private Integer maxPersons;

    @Expose
    @SerializedName("personsForOrder")
    private Integer personsForOrder;

    /**
     * Primitive, so a missing key reads as false.
     */
    @Expose
    @SerializedName("taximeter")
    private boolean taximeter;

    @Expose
    @SerializedName("availability")
    private List<String> availability;

    /**
     * Primitive, so a missing key reads as 0 and sorts the same as an explicit 0.
     */
    @Expose
    @SerializedName("priority")
    private int priority;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * from and to are kept as raw strings; nothing in this class parses or checks them.
     */
    @Expose
    @SerializedName("from")
    private String from;

    @Expose
    @SerializedName("to")
    private String to;

    /**
     * Integer.compare is used rather than subtraction, so extreme values such as Integer.MIN_VALUE
     * cannot overflow and reverse the order. Example: priorities 5 and 1 give a positive result,
     * placing the entry with 1 first; equal priorities give 0.
     */
    @Override
    public int compareTo(TariffTypeJson another) {
        return Integer.compare(priority, another.priority);
    }

    public List<String> getAvailability() {
        return availability;
    }

    public AdvertisementDetailsJson getDetails() {
        return details;
    }

    public String getEvent() {
        return event;
    }

    public String getFrom() {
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

    public List<MinPriceItemJson> getMinPrice() {
        return minPrice;
    }

    public LocalizedStringJson getName() {
        return name;
    }

    public Integer getPersonsForOrder() {
        return personsForOrder;
    }

    public int getPriority() {
        return priority;
    }

    public String getTo() {
        return to;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWaitingTime() {
        return waitingTime;
    }

    public boolean isTaximeter() {
        return taximeter;
    }

    /**
     * Setters store the references they receive as given, with no copying or null check.
     */
    public void setAvailability(List<String> availability) {
        this.availability = availability;
    }

    public void setDetails(AdvertisementDetailsJson details) {
        this.details = details;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFullEvent(String fullEvent) {
        this.fullEvent = fullEvent;
    }

    public void setFullImgUrl(String fullImgUrl) {
        this.fullImgUrl = fullImgUrl;
    }

    public void setFullImgUrlEng(String fullImgUrlEng) {
        this.fullImgUrlEng = fullImgUrlEng;
    }

    public void setFullLabel(String fullLabel) {
        this.fullLabel = fullLabel;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMaxPersons(Integer persons) {
        this.maxPersons = persons;
    }

    public void setName(LocalizedStringJson name) {
        this.name = name;
    }

    public void setPersonsForOrder(Integer personsForOrder) {
        this.personsForOrder = personsForOrder;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTaximeter(boolean taximeter) {
        this.taximeter = taximeter;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWaitingTime(Integer waitingTime) {
        this.waitingTime = waitingTime;
    }
}
