/*
 * Looks up FoundationViewHolder's logo, title, radio button and container by id in the row and
 * assigns them to the holder. It throws with the field's name when a required view is absent or
 * has the wrong type. unbind nulls those four references and throws IllegalStateException if the
 * bindings were already cleared.
 */
package pl.valritia.adapters.charity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class FoundationViewHolder_ViewBinding implements Unbinder {
  private FoundationViewHolder target;

  public FoundationViewHolder_ViewBinding(FoundationViewHolder target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.row_foundation_ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.row_foundation_tvTitle, "field 'tvName'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.row_foundation_rb, "field 'rb'", RadioButton.class);
    target.container = Utils.findRequiredView(source, R.id.row_foundation_container, "field 'container'");
  }

  @Override
  public void unbind() {
    FoundationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.rb = null;
    target.container = null;
  }
}
