/*
 * Binds FullScreenProgressDialog's title field to its view, found under the window's decor view
 * unless another source is given, and clears it again on unbind. unbind runs once; a second call
 * throws IllegalStateException.
 */
package pl.valritia.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class FullScreenProgressDialog_ViewBinding implements Unbinder {
  private FullScreenProgressDialog target;

  public FullScreenProgressDialog_ViewBinding(FullScreenProgressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenProgressDialog_ViewBinding(FullScreenProgressDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks this id, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_fullscreenProgress_tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FullScreenProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
