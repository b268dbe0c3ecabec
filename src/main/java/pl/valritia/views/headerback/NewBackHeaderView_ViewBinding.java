/*
 * Fills NewBackHeaderView's ButterKnife fields. The constructor looks up the four views by id
 * under the source view and resolves the colours and arrow drawables from the source's context.
 * unbind() later nulls the four view fields but leaves the colours and drawables in place.
 */
package pl.valritia.views.headerback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class NewBackHeaderView_ViewBinding implements Unbinder {
  private NewBackHeaderView target;

  /**
   * Uses the header itself as the source, because the header inflates its layout into itself.
   */
  public NewBackHeaderView_ViewBinding(NewBackHeaderView target) {
    this(target, target);
  }

  public NewBackHeaderView_ViewBinding(NewBackHeaderView target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.headerBackIconLeft, "field 'backIcon'", ImageView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.headerBackIconRight, "field 'rightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.headerBackTitle, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.headerBackLabelRight, "field 'rightText'", TextView.class);

    Context context = source.getContext();
    target.black = ContextCompat.getColor(context, R.color.black);
    target.yellow = ContextCompat.getColor(context, R.color.yellow);
    target.white = ContextCompat.getColor(context, R.color.white);

    target.blackArrow = ContextCompat.getDrawable(context, R.drawable.bt_action_back);
    target.whiteArrow = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_white_24dp);
  }

  @Override
  public void unbind() {
    NewBackHeaderView target = this.target;
    // A second unbind() throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.rightIcon = null;
    target.title = null;
    target.rightText = null;
  }
}
