/*
 * Finds each view the activity needs by id, stores it in the activity's package-visible fields and
 * attaches debounced click listeners that call onBackClicked and onSkipClicked. It also loads the
 * info string from resources. It keeps its own references to the two clickable views, because
 * unbind clears the activity fields but still has to remove their listeners.
 */
package pl.valritia.ui.payment.add_card_teldator;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.teldator.autopay.sdk.views.paymentcard.APPaymentCardActivationView;
import pl.valritia.R;

/**
 * Wires the layout views, click handlers and info string into AddCardTeldaTorActivity; unbind
 * reverses all of it.
 */
public class AddCardTeldaTorActivity_ViewBinding implements Unbinder {
  private AddCardTeldaTorActivity target;

  private View view2131362194;

  private View view2131362203;

  public AddCardTeldaTorActivity_ViewBinding(AddCardTeldaTorActivity target) {
    // The decor view is used as the search root, so the layout must already be inflated into the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardTeldaTorActivity_ViewBinding(final AddCardTeldaTorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent or the view has
    // another type, so a layout change that drops one of these ids fails here.
    target.paymentCardView = Utils.findRequiredViewAsType(source, R.id.teldator_addCard, "field 'paymentCardView'", APPaymentCardActivationView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    view = Utils.findRequiredView(source, R.id.addCard_ivBack, "field 'backButton' and method 'onBackClicked'");
    target.backButton = view;
    // Held apart from target.backButton because unbind nulls the activity fields and still needs
    // this view to clear its listener.
    view2131362194 = view;
    // The debouncing listener drops further clicks that arrive before the first one is handled, so
    // a double tap calls onBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addard_tvSkip, "field 'skipButton' and method 'onSkipClicked'");
    target.skipButton = view;
    view2131362203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once at bind time; the activity later passes it to the card view as activation text.
    target.info = res.getString(R.string.add_payment_info);
  }

  @Override
  public void unbind() {
    AddCardTeldaTorActivity target = this.target;
    // Because the first call nulls target, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentCardView = null;
    target.rootLayout = null;
    target.backButton = null;
    target.skipButton = null;

    view2131362194.setOnClickListener(null);
    view2131362194 = null;
    view2131362203.setOnClickListener(null);
    view2131362203 = null;
  }
}
