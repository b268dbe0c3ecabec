/*
 * Binds PinUserView's fields. It finds the nine child views by id in the source view and loads the
 * white colour, the dot size and the minutes unit string from the source's resources. Views
 * declared as plain View are taken as found. The TextView and ImageView fields are checked against
 * those classes. unbind nulls only the views, so the colour, size and string stay set.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PinUserView_ViewBinding implements Unbinder {
  private PinUserView target;

  /**
   * Uses the view itself as the tree that is searched.
   */
  public PinUserView_ViewBinding(PinUserView target) {
    this(target, target);
  }

  public PinUserView_ViewBinding(PinUserView target, View source) {
    this.target = target;

    // Throws if pin_time is missing or is not a TextView, with the quoted field name in the
    // message; each lookup below behaves the same way.
    target.pinTime = Utils.findRequiredViewAsType(source, R.id.pin_time, "field 'pinTime'", TextView.class);
    target.yellowShaddowMargin = Utils.findRequiredView(source, R.id.pin_yellow_shaddow_margin, "field 'yellowShaddowMargin'");
    target.yellowShaddow = Utils.findRequiredView(source, R.id.pin_yellow_shaddow, "field 'yellowShaddow'");
    target.line = Utils.findRequiredView(source, R.id.pin_line, "field 'line'");
    target.tvAddressContainer = Utils.findRequiredView(source, R.id.pin_address_container, "field 'tvAddressContainer'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.pin_address, "field 'tvAddress'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.pin_small_dot, "field 'ivDot'", ImageView.class);
    target.tvAddressDesc = Utils.findRequiredViewAsType(source, R.id.pin_address_desc, "field 'tvAddressDesc'", TextView.class);
    target.ivGoTo = Utils.findRequiredView(source, R.id.pin_address_goto, "field 'ivGoTo'");
    Context context = source.getContext();
    Resources res = context.getResources();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    // In pixels; setStyle(START) uses it for both the dot's width and its height.
    target.smallDot = res.getDimensionPixelSize(R.dimen.offset_medium_small);
    target.minString = res.getString(R.string.min_unit);
  }

  @Override
  public void unbind() {
    PinUserView target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinTime = null;
    target.yellowShaddowMargin = null;
    target.yellowShaddow = null;
    target.line = null;
    target.tvAddressContainer = null;
    target.tvAddress = null;
    target.ivDot = null;
    target.tvAddressDesc = null;
    target.ivGoTo = null;
  }
}
