/*
 * Turns the `S5` reply into a `FilterChargeConfig`. `handleContent` decodes the data into
 * `FilterChargeConfigJson` and copies `busPerson`. It rebuilds the charges map through
 * `generateFilterChargesMap`, which calls `generateFilterCharge` for each list element. Other
 * response types are ignored, leaving `getChargeConfig` returning null.
 */
package pl.valritia.connection;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.domain.model.FilterCharge;
import pl.valritia.domain.model.FilterChargeConfig;
import pl.valritia.domain.model.FilterType;

public class FilterChargeConfigResponse extends BaseResponse {

	/**
	 * Null until an `S5` response has been handled, and always null for the exception constructor.
	 */
	private FilterChargeConfig chargeConfig;

	// ------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------
	public FilterChargeConfigResponse(Exception exception) {
		super(exception);
	}

	public FilterChargeConfigResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers, InputStream
			entityContentStream) {
		super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
	}

	// ------------------------------------------------------------------------
	// implementation
	// ------------------------------------------------------------------------
	@Override
	protected void handleContent(ResponseMessage response) {
		// There is no default branch; any type other than `S5` falls through without changing
		// `chargeConfig`.
		switch (response.getType()) {
			case S5:
				FilterChargeConfigJson configJson = getGson().fromJson(response.getData(), FilterChargeConfigJson
						.class);
				chargeConfig = new FilterChargeConfig.Builder()
						.busPerson(configJson.busPerson)
						.charges(generateFilterChargesMap(configJson.charges))
						.build();
				break;
		}
	}


	private Map<String, List<FilterCharge>> generateFilterChargesMap(Map<String, List<FilterChargeJson>> json) {
		// Keys are lowercased and each list is mapped element by element, e.g. `{"BUS":[a,b]}`
		// becomes `{"bus":[FilterCharge(a),FilterCharge(b)]}`.
		return Stream.of(json.entrySet())
				.collect(Collectors.toMap(
						stringListEntry -> stringListEntry.getKey().toLowerCase(),
						stringListEntry -> Stream.of(stringListEntry.getValue())
								.map(this::generateFilterCharge)
								.toList()));
	}

	private FilterCharge generateFilterCharge(FilterChargeJson json) {
		// Copies `charge`, `chargePerKm` and `type` one to one; the boxed integers stay null when
		// the JSON omits them.
		return new FilterCharge.Builder()
				.charge(json.charge)
				.chargePerKm(json.chargePerKm)
				.type(json.type)
				.build();
	}

	public FilterChargeConfig getChargeConfig() {
		return chargeConfig;
	}

	public class FilterChargeConfigJson {
		@SerializedName("busPerson")
		@Expose
		public int busPerson;

		@SerializedName("charges")
		@Expose
		public Map<String, List<FilterChargeJson>> charges;
	}

	public class FilterChargeJson {
		@SerializedName("charge")
		@Expose
		public Integer charge;
		@SerializedName("chargePerKm")
		@Expose
		public Integer chargePerKm;
		@SerializedName("type")
		@Expose
		public FilterType type;
	}
}
