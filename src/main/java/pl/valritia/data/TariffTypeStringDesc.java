package pl.valritia.data;

import android.content.Context;

import java.util.Objects;

/**
 * A tariff label given as ready text, such as a tariff name from the remote config.
 */
public class TariffTypeStringDesc extends TariffTypeDesc {

	private final String desc;

	public TariffTypeStringDesc(final String desc) {
		this.desc = desc;
	}

	@Override
	public String getDesc(final Context context) {
		return desc;
	}

	@Override
	public boolean equals(final Object o) {
		return super.equals(o) && Objects.equals(desc, ((TariffTypeStringDesc) o).desc);
	}

	@Override
	public int hashCode() {
		return Objects.hash(desc);
	}
}
