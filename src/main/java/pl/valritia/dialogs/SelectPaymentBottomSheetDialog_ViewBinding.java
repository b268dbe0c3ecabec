/*
 * Connects SelectPaymentBottomSheetDialog's annotated fields and click methods to its views and
 * resources, and undoes those links in unbind. The one-argument constructor searches the dialog's
 * window decor view, so the content view must be set before it runs. Each required lookup fails
 * with the quoted description if its id is missing. Each clickable view is kept in a field here so
 * unbind can remove its listener.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class SelectPaymentBottomSheetDialog_ViewBinding implements Unbinder {
  private SelectPaymentBottomSheetDialog target;

  private View view2131363174;

  private View view2131363168;

  private View view2131363169;

  private View view2131363165;

  @UiThread
  public SelectPaymentBottomSheetDialog_ViewBinding(SelectPaymentBottomSheetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPaymentBottomSheetDialog_ViewBinding(final SelectPaymentBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.pickPayment_rvPaymentMethods, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pickPayment_addCard, "field 'addCardView' and method 'onAddCardCLicked'");
    target.addCardView = view;
    view2131363165 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls onAddCardCLicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardCLicked();
      }
    });
    target.loader = Utils.findRequiredView(source, R.id.pickPayment_loader, "field 'loader'");
    // The text and the icon for adding a payment method are both bound to the same
    // onAddPaymentMethodClicked handler.
    view = Utils.findRequiredView(source, R.id.pickPayment_tvAddPaymentMethod, "method 'onAddPaymentMethodClicked'");
    view2131363174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPaymentMethodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickPayment_ivAddPaymentMethod, "method 'onAddPaymentMethodClicked'");
    view2131363168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPaymentMethodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickPayment_ivClose, "method 'onCloseCLicked'");
    view2131363169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseCLicked();
      }
    });
    // The dimension and the drawable are read once from the source view's resources;
    // getDimensionPixelSize turns the dimension into whole pixels.
    Context context = source.getContext();
    target.margin = context.getResources().getDimensionPixelSize(R.dimen.offset_16dp);
    target.listDivider = ContextCompat.getDrawable(context, R.drawable.divider_list);
  }

  /**
   * A second call throws, because target is already null by then. unbind nulls the view fields and
   * detaches all four click listeners, but leaves margin and listDivider set.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectPaymentBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.addCardView = null;
    target.loader = null;

    view2131363165.setOnClickListener(null);
    view2131363165 = null;
    view2131363174.setOnClickListener(null);
    view2131363174 = null;
    view2131363168.setOnClickListener(null);
    view2131363168 = null;
    view2131363169.setOnClickListener(null);
    view2131363169 = null;
  }
}
