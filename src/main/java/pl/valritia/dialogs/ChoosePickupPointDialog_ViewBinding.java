/*
 * Binds ChoosePickupPointDialog's button and list fields and routes the two button clicks to its
 * cancel and confirm handlers. Each button is found once, cast into its field and given a
 * debouncing click listener, and the found view is also kept here so unbind can detach that
 * listener. When no root is given, the dialog view itself is searched. unbind clears the fields
 * and listeners and throws if called a second time.
 */
package pl.valritia.dialogs;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class ChoosePickupPointDialog_ViewBinding implements Unbinder {
  private ChoosePickupPointDialog target;

  private View leftOptionView;
  private View rightOptionView;

  public ChoosePickupPointDialog_ViewBinding(ChoosePickupPointDialog target) {
    this(target, target);
  }

  public ChoosePickupPointDialog_ViewBinding(final ChoosePickupPointDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialogButtonLeft, "field 'mLeftOptionView' and method 'onCancelClicked'");
    // castView checks that the found view is a TextView and fails with the given description
    // otherwise.
    target.mLeftOptionView = Utils.castView(view, R.id.dialogButtonLeft, "field 'mLeftOptionView'", TextView.class);
    leftOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogButtonRight, "field 'mRightOptionView' and method 'onConfirmClicked'");
    target.mRightOptionView = Utils.castView(view, R.id.dialogButtonRight, "field 'mRightOptionView'", TextView.class);
    rightOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    // The list has no click handler, so it is only looked up and cast.
    target.paymentList = Utils.findRequiredViewAsType(source, R.id.paymentList, "field 'paymentList'", ListView.class);
  }

  @Override
  public void unbind() {
    ChoosePickupPointDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftOptionView = null;
    target.mRightOptionView = null;
    target.paymentList = null;

    // Listeners are detached through the views saved here, since the target's fields have just
    // been nulled.
    leftOptionView.setOnClickListener(null);
    leftOptionView = null;
    rightOptionView.setOnClickListener(null);
    rightOptionView = null;
  }
}
