/*
 * Connects BlikPaymentActivity's annotated view fields to the views in its layout and clears them
 * again. Each lookup is required, so a missing id or a wrong view type fails at construction
 * instead of leaving a null field. unbind nulls every field and may run once per instance; a
 * second call throws IllegalStateException because target is already cleared.
 */
package pl.valritia.ui.blik;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.headerback.NewBackHeaderView;

public class BlikPaymentActivity_ViewBinding implements Unbinder {
  private BlikPaymentActivity target;

  public BlikPaymentActivity_ViewBinding(BlikPaymentActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BlikPaymentActivity_ViewBinding(BlikPaymentActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the failure message when the lookup fails.
    target.backHeader = Utils.findRequiredViewAsType(source, R.id.fragBlikPaymentHeader, "field 'backHeader'", NewBackHeaderView.class);
    target.blikCodeEditText = Utils.findRequiredViewAsType(source, R.id.blikCodeEditText, "field 'blikCodeEditText'", EditText.class);
    target.blikAlisesRecyclerView = Utils.findRequiredViewAsType(source, R.id.blikAlisesRecyclerView, "field 'blikAlisesRecyclerView'", RecyclerView.class);
    target.blikSendButton = Utils.findRequiredViewAsType(source, R.id.blikSendButton, "field 'blikSendButton'", Button.class);
    target.blikTitleTextView = Utils.findRequiredViewAsType(source, R.id.blikTitleTextView, "field 'blikTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BlikPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backHeader = null;
    target.blikCodeEditText = null;
    target.blikAlisesRecyclerView = null;
    target.blikSendButton = null;
    target.blikTitleTextView = null;
  }
}
