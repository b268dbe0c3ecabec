/*
 * Wires CharityOptionViewHolder's label, radio button and container fields to views found by id in
 * the row. It fails with the field's name if a required view is missing or has the wrong type.
 * unbind clears those references and may run only once, since a repeated call throws
 * IllegalStateException.
 */
package pl.valritia.adapters.charity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class CharityOptionViewHolder_ViewBinding implements Unbinder {
  private CharityOptionViewHolder target;

  public CharityOptionViewHolder_ViewBinding(CharityOptionViewHolder target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.row_charityOption_tvLabel, "field 'tvLabel'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.row_charityOption_rb, "field 'rb'", RadioButton.class);
    target.container = Utils.findRequiredView(source, R.id.row_charityOption_container, "field 'container'");
  }

  @Override
  public void unbind() {
    CharityOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind fails fast.
    this.target = null;

    target.tvLabel = null;
    target.rb = null;
    target.container = null;
  }
}
