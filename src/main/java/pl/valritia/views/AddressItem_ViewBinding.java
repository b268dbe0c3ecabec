/*
 * Connects an AddressItem to its child views and colors. The constructor looks up each view by id
 * within the source view, assigns it to the item's field, then resolves the two colors from the
 * source's context. unbind clears the view fields and the stored target, so the views can be
 * released.
 */
package pl.valritia.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class AddressItem_ViewBinding implements Unbinder {
  private AddressItem target;

  public AddressItem_ViewBinding(AddressItem target) {
    // The item itself is used as the root to search for child views.
    this(target, target);
  }

  public AddressItem_ViewBinding(AddressItem target, View source) {
    this.target = target;

    // Required lookups fail when a view is missing, naming the quoted field in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.address_item_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.address_item_ivIcon, "field 'ivIcon'", ImageView.class);
    target.progress = Utils.findRequiredView(source, R.id.address_item_progress, "field 'progress'");
    target.ivAdd = Utils.findRequiredView(source, R.id.address_item_ivAdd, "field 'ivAdd'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address_item_tvAddress, "field 'tvAddress'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.address_item_container, "field 'container'");
    target.ivForward = Utils.findRequiredView(source, R.id.address_item_ivForward, "field 'ivForward'");

    Context context = source.getContext();
    // Colors are resolved once here, so later theme changes aren't picked up.
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.grayColor = ContextCompat.getColor(context, R.color.gray_3);
  }

  @Override
  public void unbind() {
    AddressItem target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the int colors stay as they are.
    target.tvName = null;
    target.ivIcon = null;
    target.progress = null;
    target.ivAdd = null;
    target.tvAddress = null;
    target.container = null;
    target.ivForward = null;
  }
}
