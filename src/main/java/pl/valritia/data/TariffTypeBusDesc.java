/*
 * Describes a tariff type with an optional person count. When a count is given it renders the bus
 * text, the person-icon placeholder and the count; otherwise it falls back to the label.
 */
package pl.valritia.data;

import android.content.Context;

import pl.valritia.R;

public class TariffTypeBusDesc extends TariffTypeDesc {

	public static final String PERSON_ICON = "[person_icon]";
	private final Integer count;

	public TariffTypeBusDesc(final int label, final Integer count) {
		super(label);
		this.count = count;
	}

	@Override
	public String getDesc(final Context context) {
		if (count != null) {
			return context.getString(R.string.activity_tariff_bus) + " " + PERSON_ICON + " " + count;
		}
		return super.getDesc(context);
	}
}
