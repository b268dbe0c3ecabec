/*
 * Connects SliderRange's indicator, its four number boxes and its color and offset resources. The
 * box views are looked up in order from tv1 to tv4, and that order gives their index in nums,
 * which setBoxSelected and the values table rely on. unbind clears only the view references and
 * throws if the binding is cleared a second time.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class SliderRange_ViewBinding implements Unbinder {
  private SliderRange target;

  public SliderRange_ViewBinding(SliderRange target) {
    this(target, target);
  }

  public SliderRange_ViewBinding(SliderRange target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredView(source, R.id.sliderRange_indicator, "field 'indicator'");
    // Each lookup is required, so all four boxes must exist as TextViews. The array ends up with
    // one entry per box.
    target.nums = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.sliderRange_tv1, "field 'nums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sliderRange_tv2, "field 'nums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sliderRange_tv3, "field 'nums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sliderRange_tv4, "field 'nums'", TextView.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors are resolved through ContextCompat for the source's context. The offset is read as a
    // whole pixel size because the field is an int.
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.grayColor = ContextCompat.getColor(context, R.color.gray_16);
    target.offset = res.getDimensionPixelSize(R.dimen.offset_xdefault);
  }

  @Override
  public void unbind() {
    SliderRange target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.nums = null;
  }
}
