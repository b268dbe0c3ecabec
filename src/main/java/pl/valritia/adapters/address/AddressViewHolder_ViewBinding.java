/*
 * Fills AddressViewHolder's annotated fields from a row view. It looks up the two required views
 * by id and resolves the two colors and the default width in pixels from the row's resources.
 * unbind drops only the view references, and it can be called only once.
 */
package pl.valritia.adapters.address;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class AddressViewHolder_ViewBinding implements Unbinder {
  private AddressViewHolder target;

  public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
    this.target = target;

    // Each lookup fails here if the id is missing from the layout or the view has another type.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.txtView, "field 'textViewName'", TextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageViewIcon'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.black = ContextCompat.getColor(context, R.color.black);
    target.gray = ContextCompat.getColor(context, R.color.gray);
    target.defaultItemWidth = res.getDimensionPixelSize(R.dimen.default_icon_size_bigx);
  }

  @Override
  public void unbind() {
    AddressViewHolder target = this.target;
    // A second unbind throws rather than doing nothing; the colors and width fields stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.imageViewIcon = null;
  }
}
