/*
 * ButterKnife binder for FullScreenAlert. It looks up the required views in the dialog's decor
 * view and fills the target's fields. Through debounced listeners, it routes clicks from the
 * cancel button and close icon to onCloseClicked and from the OK button to onSubmitCLicked.
 * unbind() clears the fields and listeners once; a second call throws.
 */
package pl.valritia.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class FullScreenAlert_ViewBinding implements Unbinder {
  private FullScreenAlert target;

  private View btnCancelView;
  private View closeIconView;
  private View btnOkView;

  public FullScreenAlert_ViewBinding(FullScreenAlert target) {
    // Uses the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenAlert_ViewBinding(final FullScreenAlert target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreenalert_ivAdditionalIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreenalert_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreenlert_tvDesc, "field 'tvDesc'", TextView.class);
    target.tvOkLabel = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreenalert_okLabel, "field 'tvOkLabel'", TextView.class);
    target.tvCancelLabel = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreenalert_cancelLabel, "field 'tvCancelLabel'", TextView.class);
    View view;
    // The cancel button and close icon get separate listeners that call the same handler.
    view = Utils.findRequiredView(source, R.id.dialog_fullscreenalert_btnCancel, "field 'btnCancel' and method 'onCloseClicked'");
    target.btnCancel = view;
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fullscreenalert_ivClose, "field 'closeIcon' and method 'onCloseClicked'");
    target.closeIcon = view;
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // The OK button has no field on the alert, only a click handler, so its view is kept here
    // solely to remove the listener on unbind.
    view = Utils.findRequiredView(source, R.id.dialog_fullscreenalert_btnOk, "method 'onSubmitCLicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitCLicked();
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenAlert target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvOkLabel = null;
    target.tvCancelLabel = null;
    target.btnCancel = null;
    target.closeIcon = null;

    // Clearing the listeners drops their references to the alert.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
