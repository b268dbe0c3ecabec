package pl.valritia.data;

import android.content.Context;

import java.util.Objects;

import pl.valritia.utils.LocaleUtils;
import pl.valritia.utils.TextUtils;

/**
 * A tariff label named in the remote config for the current language, or the built-in label when
 * the config names none.
 */
public class TariffTypeStringDesc extends TariffTypeDesc {

	private final ResourceData desc;

	public TariffTypeStringDesc(final ResourceData desc) {
		super(desc.getRes());
		this.desc = desc;
	}

	@Override
	public String getDesc(final Context context) {
		final String name = LocaleUtils.getValueByLanguage(context.getResources(), desc.getValues());
		return TextUtils.isNotEmpty(name) ? name : super.getDesc(context);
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
