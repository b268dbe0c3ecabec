/*
 * Fills PlayPaymentActivity's annotated fields by looking up five text views under a given root
 * view and reading five strings from that view's resources. unbind later clears the view
 * references.
 */
package pl.valritia.ui.play.payment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PlayPaymentActivity_ViewBinding implements Unbinder {
	private PlayPaymentActivity target;

	public PlayPaymentActivity_ViewBinding(PlayPaymentActivity target) {
		// With no root given, the search starts at the activity window's decor view, so the layout
		// must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public PlayPaymentActivity_ViewBinding(PlayPaymentActivity target, View source) {
		this.target = target;

		// Each lookup throws an exception naming the field if the id is absent or the view is not
		// a TextView.
		target.fragPlayPaymentFirstTitle = Utils.findRequiredViewAsType(source, R.id.fragPlayPaymentFirstTitle, "field 'fragPlayPaymentFirstTitle'", TextView.class);
		target.fragPlayPaymentInitial = Utils.findRequiredViewAsType(source, R.id.fragPlayPaymentInitial, "field 'fragPlayPaymentInitial'", TextView.class);
		target.fragPlayPaymentBase = Utils.findRequiredViewAsType(source, R.id.fragPlayPaymentBase, "field 'fragPlayPaymentBase'", TextView.class);
		target.fragPlayPaymentTransactional = Utils.findRequiredViewAsType(source, R.id.fragPlayPaymentTransactional, "field 'fragPlayPaymentTransactional'", TextView.class);
		target.fragPlayPaymentAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.fragPlayPaymentAdditionalInfo, "field 'fragPlayPaymentAdditionalInfo'", TextView.class);

		// The strings are read through the root view's context, so they follow that context's
		// configuration, such as its locale.
		Context context = source.getContext();
		Resources res = context.getResources();
		target.initial = res.getString(R.string.frag_rate_initial);
		target.base = res.getString(R.string.frag_rate_base);
		target.transactional = res.getString(R.string.frag_rate_transactional_fee);
		target.additionalInfo = res.getString(R.string.frag_rate_additional_play_info);
		target.paymentTitle = res.getString(R.string.fragment_play_payment_title);
	}

	@Override
	public void unbind() {
		PlayPaymentActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Only the views are nulled; the format strings stay on the activity.
		target.fragPlayPaymentFirstTitle = null;
		target.fragPlayPaymentInitial = null;
		target.fragPlayPaymentBase = null;
		target.fragPlayPaymentTransactional = null;
		target.fragPlayPaymentAdditionalInfo = null;
	}
}
