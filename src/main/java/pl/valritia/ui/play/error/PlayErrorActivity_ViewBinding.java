/*
 * Wires the error activity to its layout. It looks up the message TextView, attaches click
 * listeners to the cancel and retry views that call cancelAction and againAction, and resolves
 * errorInfo from the source view's context resources. unbind reverses this, clearing the field and
 * both listeners.
 */
package pl.valritia.ui.play.error;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PlayErrorActivity_ViewBinding implements Unbinder {
  private PlayErrorActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View view7f0a03a7;

  private View view7f0a03a6;

  public PlayErrorActivity_ViewBinding(PlayErrorActivity target) {
    // Without an explicit root view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlayErrorActivity_ViewBinding(final PlayErrorActivity target, View source) {
    this.target = target;

    View view;
    target.fragPlayErrorInfo = Utils.findRequiredViewAsType(source, R.id.fragPlayErrorInfo, "field 'fragPlayErrorInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragPlayErrorCancel, "method 'cancelAction'");
    view7f0a03a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragPlayErrorAgain, "method 'againAction'");
    view7f0a03a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againAction();
      }
    });

    Context context = source.getContext();
    target.errorInfo = context.getResources().getString(R.string.fragment_play_payment_error_info);
  }

  @Override
  public void unbind() {
    PlayErrorActivity target = this.target;
    // A second unbind throws; target is cleared first, so this check catches any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragPlayErrorInfo = null;

    view7f0a03a7.setOnClickListener(null);
    view7f0a03a7 = null;
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
  }
}
