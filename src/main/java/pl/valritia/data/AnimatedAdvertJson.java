/*
 * Gson model of an animated advert. It holds the two URLs, the from and to dates as unparsed
 * strings, the max and max_full limits, and the availability as a list of plain strings. Any key
 * absent from the JSON leaves its field null.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnimatedAdvertJson {

	@Expose
	@SerializedName("url")
	private String url;

	/**
	 * Read from the key url_full. Gson fills it, and there is no setter here.
	 */
	@Expose
	@SerializedName("url_full")
	private String urlFull;

	@Expose
	@SerializedName("from")
	private String from;

	@Expose
	@SerializedName("to")
	private String to;

	@Expose
	@SerializedName("max")
	private Integer max;

    /**
     * Read from the key max_full. It is null when absent, which AnimatedAdvert's builder turns
     * into 0.
     */
    @Expose
    @SerializedName("max_full")
    private Integer maxFull;

	@Expose
	@SerializedName("availability")
	private List<String> availability;

	public List<String> getAvailability() {
		return availability;
	}

	public String getFrom() {
		return from;
	}

	public Integer getMax() {
		return max;
	}

    public Integer getMaxFull() {
        return maxFull;
    }

	public String getTo() {
		return to;
	}

	public String getUrl() {
		return url;
	}

    public String getUrlFull() {
        return urlFull;
    }

	public void setAvailability(List<String> availability) {
		this.availability = availability;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setMax(Integer max) {
		this.max = max;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
