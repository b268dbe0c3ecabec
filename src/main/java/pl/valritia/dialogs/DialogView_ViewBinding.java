/*
 * ButterKnife view binder for DialogView. Its constructor looks up each required view in the
 * dialog's decor view, assigns the target's fields and attaches debounced click listeners that
 * call the target's handlers. unbind() undoes this by clearing the fields and listeners, and it
 * can run only once per binder.
 */
package pl.valritia.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.ProgressButton;

public class DialogView_ViewBinding implements Unbinder {
  private DialogView target;

  private View yesButtonView;
  private View noButtonView;
  private View yesButtonStyle1View;
  private View closeButtonView;

  /**
   * Dialog variant: binds against the window decor view, so setContentView must already have run.
   */
  public DialogView_ViewBinding(DialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogView_ViewBinding(final DialogView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string only names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'tvDesc'", TextView.class);
    // The same view is both the yesButton field and the onYesClicked click target, so it is
    // fetched once and then cast.
    View view = Utils.findRequiredView(source, R.id.dialog_yes, "field 'yesButton' and method 'onYesClicked'");
    target.yesButton = Utils.castView(view, R.id.dialog_yes, "field 'yesButton'", ProgressButton.class);
    yesButtonView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks until the main thread re-enables
    // them, so a double tap does not start an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_no, "field 'noButton' and method 'onNoClicked'");
    target.noButton = Utils.castView(view, R.id.dialog_no, "field 'noButton'", ProgressButton.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClicked();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_yes_style1, "field 'yesButtonStyle1' and method 'onYesStyle1Clicked'");
    target.yesButtonStyle1 = Utils.castView(view, R.id.dialog_yes_style1, "field 'yesButtonStyle1'", TextView.class);
    yesButtonStyle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesStyle1Clicked();
      }
    });
    target.tvExtendedDesc = Utils.findRequiredViewAsType(source, R.id.dialog_desc_extended, "field 'tvExtendedDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'close' and method 'onCloseClicked'");
    // close is a plain View field, so no cast is needed.
    target.close = view;
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogView target = this.target;
    // target doubles as the bound flag, so a second unbind() throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.yesButton = null;
    target.noButton = null;
    target.image = null;
    target.yesButtonStyle1 = null;
    target.tvExtendedDesc = null;
    target.close = null;

    // Removing listeners from the stored views stops them holding the dialog after unbinding.
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
    yesButtonStyle1View.setOnClickListener(null);
    yesButtonStyle1View = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
