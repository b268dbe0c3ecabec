/*
 * Binds a Button's label, background image and progress view from the given source view, and
 * resolves its padding dimension to pixels. unbind() clears the three view fields and can be
 * called only once, since the cleared target is the flag.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class Button_ViewBinding implements Unbinder {
  private Button target;

  public Button_ViewBinding(Button target) {
    this(target, target);
  }

  public Button_ViewBinding(Button target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.button_tvLabel, "field 'tvLabel'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.button_bckground, "field 'background'", ImageView.class);
    // The progress view is looked up without a type cast, matching its plain View field.
    target.progress = Utils.findRequiredView(source, R.id.button_progress, "field 'progress'");

    Context context = source.getContext();
    Resources resources = context.getResources();
    // The offset stays on the Button after unbind(); only the view references are cleared.
    target.offset = resources.getDimensionPixelSize(R.dimen.offset_15dp);
  }

  @Override
  public void unbind() {
    Button target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.background = null;
    target.progress = null;
  }
}
