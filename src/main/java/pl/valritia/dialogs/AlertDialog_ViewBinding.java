/*
 * Connects AlertDialog's view fields and click handlers to the views in its window, and detaches
 * them again on unbind. The one-argument constructor searches the dialog's decor view; the
 * two-argument one searches the given root, casting each required view and failing when an id is
 * missing. The three clickable views are kept in fields so unbind can remove their listeners.
 * unbind works once and throws on a second call.
 */
package pl.valritia.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class AlertDialog_ViewBinding implements Unbinder {
  private AlertDialog target;

  private View ivCloseView;
  private View btnCancelView;
  private View btnOkView;

  public AlertDialog_ViewBinding(AlertDialog target) {
    // getWindow() is used directly, so this must run once the dialog has a window with its content
    // set, as AlertDialog's constructor arranges.
    this(target, target.getWindow().getDecorView());
  }

  public AlertDialog_ViewBinding(final AlertDialog target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreen_ivAdditionalIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreen_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreen_tvDesc, "field 'tvDesc'", TextView.class);
    target.tvOkLabel = Utils.findRequiredViewAsType(source, R.id.dialog_exit_okLabel, "field 'tvOkLabel'", TextView.class);
    target.tvCancelLabel = Utils.findRequiredViewAsType(source, R.id.dialog_exit_cancelLabel, "field 'tvCancelLabel'", TextView.class);
    View view;
    // The close icon and the cancel button both route to onCloseClicked; each gets a debouncing
    // listener that filters out repeated rapid clicks.
    view = Utils.findRequiredView(source, R.id.dialog_exit_ivClose, "method 'onCloseClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_exit_btnCancel, "method 'onCloseClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_exit_btnOk, "method 'onSubmitCLicked'");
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
    AlertDialog target = this.target;
    // A second unbind fails here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvOkLabel = null;
    target.tvCancelLabel = null;

    // Removing the listeners drops the views' references to the dialog held by the anonymous
    // listeners.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
