/*
 * Wires a CustomFormElement to its inflated children. The constructor finds each required view by
 * id, stores it in the element's fields, routes clicks on the clean icon to onCleanClicked, and
 * reads the regular font size into textSize. unbind reverses this.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class CustomFormElement_ViewBinding implements Unbinder {
  private CustomFormElement target;

  private View cleanView;

  @UiThread
  public CustomFormElement_ViewBinding(CustomFormElement target) {
    // The element itself is the root that is searched for child views.
    this(target, target);
  }

  @UiThread
  public CustomFormElement_ViewBinding(final CustomFormElement target, View source) {
    this.target = target;

    View view;
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.customForm_label, "field 'tvLabel'", TextView.class);
    target.edValue = Utils.findRequiredViewAsType(source, R.id.customForm_etValue, "field 'edValue'", AppCompatEditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.customForm_tvError, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customForm_ivClean, "field 'clean' and method 'onCleanClicked'");
    target.clean = Utils.castView(view, R.id.customForm_ivClean, "field 'clean'", ImageView.class);
    cleanView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops repeats that arrive too
    // close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanClicked();
      }
    });
    target.textSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.font_reg);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomFormElement target = this.target;
    // A second unbind throws; after the first, the element's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.edValue = null;
    target.tvError = null;
    target.clean = null;

    // Kept in cleanView so the click listener can be detached here after the element's field is
    // cleared.
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
