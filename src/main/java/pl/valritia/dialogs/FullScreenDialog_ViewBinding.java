/*
 * Connects FullScreenDialog's annotated fields and click methods to the inflated layout. The
 * constructor finds each required view under the source view and casts it to the field's type. It
 * also attaches debouncing click listeners that call the dialog's handlers and reads three
 * dimension resources as pixel sizes. It keeps the four clickable views so that unbind can detach
 * their listeners, and unbind also nulls the dialog's view fields.
 */
package pl.valritia.dialogs;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.Button;

public class FullScreenDialog_ViewBinding implements Unbinder {
  private FullScreenDialog target;

  private View okButtonView;
  private View actionButtonView;
  private View linkView;
  private View closeView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public FullScreenDialog_ViewBinding(FullScreenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenDialog_ViewBinding(final FullScreenDialog target, View source) {
    this.target = target;

    // findRequiredView throws, quoting the description, when an id is missing, so every bound id
    // must exist in the dialog's layout.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreen_tvDesc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreen_tvTitle, "field 'tvTitle'", TextView.class);
    // The OK button is both the button field and the onSubmit trigger, so one lookup feeds the
    // cast and the listener.
    View view = Utils.findRequiredView(source, R.id.dialog_fullscreen_btnOk, "field 'button' and method 'onSubmit'");
    target.button = Utils.castView(view, R.id.dialog_fullscreen_btnOk, "field 'button'", Button.class);
    okButtonView = view;
    // DebouncingOnClickListener ignores taps that arrive right after an accepted one, so a fast
    // double tap does not run onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreen_ivIcon, "field 'icon'", ImageView.class);
    target.container = Utils.findRequiredView(source, R.id.dialog_fullscreen_main_container, "field 'container'");
    target.descContainer = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreen_tvDescContainer, "field 'descContainer'", ScrollView.class);
    target.mainContainer = Utils.findRequiredView(source, R.id.dialog_fullscreen_container, "field 'mainContainer'");
    view = Utils.findRequiredView(source, R.id.dialog_fullscreen_btnAction, "field 'submitButton' and method 'onActionCLicked'");
    target.submitButton = Utils.castView(view, R.id.dialog_fullscreen_btnAction, "field 'submitButton'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionCLicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fullscreen_link, "field 'tvLink' and method 'onLinkCLicked'");
    target.tvLink = Utils.castView(view, R.id.dialog_fullscreen_link, "field 'tvLink'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkCLicked();
      }
    });
    // The close icon has no field, only a click method, so this view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_fullscreen_ivClose, "method 'onCLoseCLicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLoseCLicked();
      }
    });

    // These are the same three dimensions the dialog passes to CustomTagHandler, converted to
    // whole pixels.
    Resources res = source.getContext().getResources();
    target.prefixWidth = res.getDimensionPixelSize(R.dimen.offset_xlarge);
    target.suffixWidth = res.getDimensionPixelSize(R.dimen.offset_xxxlarge_ml);
    target.bulletRadius = res.getDimensionPixelSize(R.dimen.offset_default);
  }

  /**
   * Runs once: a second call throws IllegalStateException because the first call cleared target.
   * The int dimension fields keep their values.
   */
  @Override
  public void unbind() {
    FullScreenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvTitle = null;
    target.button = null;
    target.icon = null;
    target.container = null;
    target.descContainer = null;
    target.mainContainer = null;
    target.submitButton = null;
    target.tvLink = null;

    // Listeners are detached so the views no longer hold the anonymous classes that reference the
    // dialog.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
