/*
 * Connects TariffPriceView's label and value fields to the text views in its inflated layout.
 * unbind clears both references and throws if the binding is cleared a second time.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class TariffPriceView_ViewBinding implements Unbinder {
  private TariffPriceView target;

  public TariffPriceView_ViewBinding(TariffPriceView target) {
    this(target, target);
  }

  public TariffPriceView_ViewBinding(TariffPriceView target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tariffPriceLabel, "field 'tvLabel'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tariffPriceValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TariffPriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvValue = null;
  }
}
