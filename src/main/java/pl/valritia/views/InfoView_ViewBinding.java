/*
 * Binds InfoView's title, description, submit button and icon by id, casting each to its expected
 * type and throwing if one is missing. No listeners are set, so unbind only nulls the four fields,
 * and it throws if called a second time.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class InfoView_ViewBinding implements Unbinder {
  private InfoView target;

  public InfoView_ViewBinding(InfoView target) {
    // Uses the view as its own root, so it needs the layout inflated first.
    this(target, target);
  }

  public InfoView_ViewBinding(InfoView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.info_popup_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.info_popup_desc, "field 'tvDesc'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.info_popup_submit, "field 'btnSubmit'", Button.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.info_popup_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    InfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.btnSubmit = null;
    target.ivIcon = null;
  }
}
