package pl.valritia.data;

import android.content.Context;

import java.util.Objects;

import pl.valritia.utils.LocaleUtils;

/**
 * A tariff label that the remote config may name per language: the configured name in the
 * device's language (or English) wins, the built-in string resource is the fallback.
 */
public class TariffTypeStringDesc extends TariffTypeDesc {

	private final ResourceData name;

	public TariffTypeStringDesc(final ResourceData name) {
		super(name.getRes());
		this.name = name;
	}

	@Override
	public String getDesc(final Context context) {
		String configured = name.getValues().isEmpty() ? null : LocaleUtils.getValueByLanguage(context.getResources(), name.getValues());
		return configured != null ? configured : super.getDesc(context);
	}

	@Override
	public boolean equals(final Object o) {
		return super.equals(o) && Objects.equals(name, ((TariffTypeStringDesc) o).name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name);
	}
}
