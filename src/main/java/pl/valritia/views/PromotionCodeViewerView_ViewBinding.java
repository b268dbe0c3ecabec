/*
 * Connects PromotionCodeViewerView's annotated fields to the views and resources of its inflated
 * layout. The constructor looks up the four text views under source and reads two dimensions and
 * four strings from the source's resources. unbind clears only the view references, so the
 * dimensions and strings stay in the target.
 */
package pl.valritia.views;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PromotionCodeViewerView_ViewBinding implements Unbinder {
  private PromotionCodeViewerView target;

  public PromotionCodeViewerView_ViewBinding(PromotionCodeViewerView target) {
    this(target, target);
  }

  /**
   * Each view lookup is required and typed, so a missing id or a view that is not a TextView fails
   * here rather than later in setPromotionCode.
   */
  public PromotionCodeViewerView_ViewBinding(PromotionCodeViewerView target, View source) {
    this.target = target;

    target.mPrice = Utils.findRequiredViewAsType(source, R.id.codeViewerPrice, "field 'mPrice'", TextView.class);
    target.mUsed = Utils.findRequiredViewAsType(source, R.id.codeViewerUsed, "field 'mUsed'", TextView.class);
    target.mValid = Utils.findRequiredViewAsType(source, R.id.codeViewerValid, "field 'mValid'", TextView.class);
    target.mCurrent = Utils.findRequiredViewAsType(source, R.id.codeViewerCurrent, "field 'mCurrent'", TextView.class);
    Resources res = source.getContext().getResources();
    target.smallText = res.getDimension(R.dimen.font_xxxlarge);
    target.bigText = res.getDimension(R.dimen.font_5xlarge);
    target.multiStrng = res.getString(R.string.code_viewer_used_multi);
    target.custom1String = res.getString(R.string.code_viewer_used_custom_1);
    target.custom2String = res.getString(R.string.code_viewer_used_custom_2);
    target.oneString = res.getString(R.string.code_viewer_used_one);
  }

  @Override
  public void unbind() {
    PromotionCodeViewerView target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mUsed = null;
    target.mValid = null;
    target.mCurrent = null;
  }
}
