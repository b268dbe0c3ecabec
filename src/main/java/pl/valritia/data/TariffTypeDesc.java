/*
 * Describes a tariff type by one string resource id resolved through a Context. Two descriptions
 * are equal only when they have the same class and label.
 */
package pl.valritia.data;

import android.content.Context;

import java.util.Objects;

public class TariffTypeDesc {
	private int label;

	public TariffTypeDesc(final int label) {
		this.label = label;
	}

	public TariffTypeDesc() {

	}

	public String getDesc(final Context context) {
		return context.getString(label);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final TariffTypeDesc that = (TariffTypeDesc) o;
		return label == that.label;
	}

	@Override
	public int hashCode() {
		return Objects.hash(label);
	}

	public int getLabel() {
		return label;
	}
}
