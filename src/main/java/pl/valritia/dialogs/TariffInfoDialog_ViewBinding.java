/*
 * Binds TariffInfoDialog's annotated views, its two string resources and the link and close click
 * handlers, and clears them in unbind. It runs from onCreate after setContentView and searches the
 * window decor view. A missing required id fails with the quoted description.
 */
package pl.valritia.dialogs;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class TariffInfoDialog_ViewBinding implements Unbinder {
  private TariffInfoDialog target;

  private View view2131362605;

  private View view2131362600;

  @UiThread
  public TariffInfoDialog_ViewBinding(TariffInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TariffInfoDialog_ViewBinding(final TariffInfoDialog target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.dialog_tariff_ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.dialog_tariff_tvTitle, "field 'tvLabel'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.dialog_tariff_tvInfo, "field 'tvInfo'", TextView.class);
    target.pricesContainer = Utils.findRequiredViewAsType(source, R.id.dialog_tariff_prices, "field 'pricesContainer'", LinearLayout.class);
    target.tvAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.dialog_tariff_tvAdditionalInfo, "field 'tvAdditionalInfo'", TextView.class);
    // tvLink is both a field and a click target, so it is found once as a plain View for the
    // listener. It is then cast to TextView for the field, which fails if the view has another
    // type.
    view = Utils.findRequiredView(source, R.id.dialog_tariff_tvLink, "field 'tvLink' and method 'onPriceClicked'");
    target.tvLink = Utils.castView(view, R.id.dialog_tariff_tvLink, "field 'tvLink'", TextView.class);
    view2131362605 = view;
    // Debounced, so quick repeated taps on the link call onPriceClicked once until the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tariff_ivClose, "method 'onCloseClicked'");
    view2131362600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // The strings are read during binding, so init can use them right after ButterKnife.bind
    // returns in onCreate.
    Resources res = source.getContext().getResources();
    target.waitingTimeString = res.getString(R.string.dialog_tariff_price_waiting_time);
    target.priceUrl = res.getString(R.string.dialog_tariff_price_url);
  }

  /**
   * Throws on a second call. It clears the view fields and click listeners, but waitingTimeString
   * and priceUrl stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    TariffInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvLabel = null;
    target.tvInfo = null;
    target.pricesContainer = null;
    target.tvAdditionalInfo = null;
    target.tvLink = null;

    view2131362605.setOnClickListener(null);
    view2131362605 = null;
    view2131362600.setOnClickListener(null);
    view2131362600 = null;
  }
}
