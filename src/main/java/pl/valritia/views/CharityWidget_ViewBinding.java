/*
 * Binds a CharityWidget's root container, two text views and two icons from the given source view
 * into its package-visible fields. unbind() nulls those fields and throws if it is called again.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class CharityWidget_ViewBinding implements Unbinder {
  private CharityWidget target;

  public CharityWidget_ViewBinding(CharityWidget target) {
    this(target, target);
  }

  public CharityWidget_ViewBinding(CharityWidget target, View source) {
    this.target = target;

    // Each lookup fails at once when its id is missing under source. The typed lookups also fail
    // when the view is not the expected class, and the root container is kept as a plain View.
    target.rootLayout = Utils.findRequiredView(source, R.id.charityWidgetMainContainer, "field 'rootLayout'");
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.charityWidget_ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.charityWidget_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.charityWidget_tvDesc, "field 'tvDesc'", TextView.class);
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.charityWidget_ivLeftIcon, "field 'ivLeftIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first marks the binding as released, so a repeat call reaches the
    // exception instead of clearing twice.
    CharityWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.ivRightIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivLeftIcon = null;
  }
}
