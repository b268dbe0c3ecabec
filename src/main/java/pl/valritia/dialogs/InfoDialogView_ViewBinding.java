/*
 * Connects InfoDialogView's bound fields and click methods to the views of its window. The
 * constructor looks up each required view by id, stores it on the target and attaches a debouncing
 * click listener that calls the matching method. The three clickable views are also kept in their
 * own fields so unbind can detach their listeners. unbind clears the target's fields and may run
 * only once.
 */
package pl.valritia.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class InfoDialogView_ViewBinding implements Unbinder {
  private InfoDialogView target;

  private View view7f0a0330;

  private View view7f0a0325;

  private View view7f0a02f7;

  public InfoDialogView_ViewBinding(InfoDialogView target) {
    // Without an explicit source the lookup runs over the dialog window's decor view, so the
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InfoDialogView_ViewBinding(final InfoDialogView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field and method names in its message if the id
    // is missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_yes, "field 'yesButton' and method 'onYestCLicked'");
    target.yesButton = Utils.castView(view, R.id.dialog_yes, "field 'yesButton'", TextView.class);
    view7f0a0330 = view;
    // DebouncingOnClickListener ignores a second click that follows too quickly, so a double tap
    // on yes runs onYestCLicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYestCLicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_no, "field 'noButton' and method 'onNotCLicked'");
    target.noButton = Utils.castView(view, R.id.dialog_no, "field 'noButton'", TextView.class);
    view7f0a0325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotCLicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'close' and method 'onCloseClicked'");
    target.close = view;
    view7f0a02f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InfoDialogView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.yesButton = null;
    target.noButton = null;
    target.close = null;

    view7f0a0330.setOnClickListener(null);
    view7f0a0330 = null;
    view7f0a0325.setOnClickListener(null);
    view7f0a0325 = null;
    view7f0a02f7.setOnClickListener(null);
    view7f0a02f7 = null;
  }
}
