/*
 * Binds PinElement's fields. It finds the two child views by id inside the source view, then loads
 * colours, the padding and four drawables from the source's context. unbind later nulls only the
 * two view fields, so the colours and drawables stay set.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PinElement_ViewBinding implements Unbinder {
  private PinElement target;

  /**
   * Uses the element itself as the view tree to search.
   */
  public PinElement_ViewBinding(PinElement target) {
    this(target, target);
  }

  public PinElement_ViewBinding(PinElement target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.pin_element_background, "field 'ivBackground'", ImageView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.pin_element_value, "field 'etValue'", EditText.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.errorColor = ContextCompat.getColor(context, R.color.error_2);
    // getDimensionPixelSize rounds the dimension to whole pixels, which is what setPadding
    // expects.
    target.padding = res.getDimensionPixelSize(R.dimen.offset_default);
    target.focusedDrawableBackground = ContextCompat.getDrawable(context, R.drawable.shadow_pin);
    target.focusedDrawable = ContextCompat.getDrawable(context, R.drawable.background_blue);
    target.errorDrawable = ContextCompat.getDrawable(context, R.drawable.background_red);
    target.nofocuseDrawable = ContextCompat.getDrawable(context, R.drawable.background_gray);
  }

  @Override
  public void unbind() {
    PinElement target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.etValue = null;
  }
}
