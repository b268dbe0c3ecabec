/*
 * Fills PredefinedAddressViewHolder's three view fields and its two pixel dimensions from an
 * inflated row, and clears the view references on unbind. Lookups go through ButterKnife's Utils,
 * which fail with a message naming the field when a required id is missing or has the wrong type.
 */
package pl.valritia.adapters.address.predefined;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PredefinedAddressViewHolder_ViewBinding implements Unbinder {
  private PredefinedAddressViewHolder target;

  public PredefinedAddressViewHolder_ViewBinding(PredefinedAddressViewHolder target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.predefined_address, "field 'textViewName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.predefined_icon, "field 'ivIcon'", ImageView.class);
    target.tvAdd = Utils.findRequiredView(source, R.id.predefined_address_add, "field 'tvAdd'");
    // Dimensions are resolved as whole pixel sizes from the row's own resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.margin = res.getDimensionPixelSize(R.dimen.offset_xdefault);
    target.height = res.getDimensionPixelSize(R.dimen.button_heigh);
  }

  @Override
  public void unbind() {
    PredefinedAddressViewHolder target = this.target;
    // unbind may run only once; a second call throws because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; margin and height are primitives and keep their values.
    target.textViewName = null;
    target.ivIcon = null;
    target.tvAdd = null;
  }
}
