/*
 * Connects AddressSavedActivity's annotated fields and click handlers to views found in the
 * inflated layout. The constructor looks up each required view and assigns the home, work,
 * container and progress fields. It installs debouncing click listeners that call onHomeClicked,
 * onWorkClicked, onBackClicked and onAddClicked, and keeps the four clicked views in fields.
 * unbind later uses those fields to detach the listeners, and it nulls the activity's bound
 * fields.
 */
package pl.valritia.ui.address_saved;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.AddressItem;

public class AddressSavedActivity_ViewBinding implements Unbinder {
  private AddressSavedActivity target;

  private View view7f0a05fd;

  private View view7f0a05fe;

  private View view7f0a0601;

  private View view7f0a0600;

  public AddressSavedActivity_ViewBinding(AddressSavedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressSavedActivity_ViewBinding(final AddressSavedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.savedLocations_aiHome, "field 'aiHome' and method 'onHomeClicked'");
    // castView checks that the found view is an AddressItem before assigning it to the activity.
    target.aiHome = Utils.castView(view, R.id.savedLocations_aiHome, "field 'aiHome'", AddressItem.class);
    view7f0a05fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.savedLocations_aiWork, "field 'aiWork' and method 'onWorkClicked'");
    target.aiWork = Utils.castView(view, R.id.savedLocations_aiWork, "field 'aiWork'", AddressItem.class);
    view7f0a05fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkClicked();
      }
    });
    target.locationsContainer = Utils.findRequiredViewAsType(source, R.id.savedLocations_container, "field 'locationsContainer'", LinearLayout.class);
    // loader stays a plain View with no cast and no listener, so it is not kept for unbind.
    target.loader = Utils.findRequiredView(source, R.id.savedLocations_progress, "field 'loader'");
    view = Utils.findRequiredView(source, R.id.savedLocations_ivBack, "method 'onBackClicked'");
    view7f0a0601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.savedLocations_ivAdd, "method 'onAddClicked'");
    view7f0a0600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressSavedActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so each binding
    // may be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiHome = null;
    target.aiWork = null;
    target.locationsContainer = null;
    target.loader = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the kept views.
    view7f0a05fd.setOnClickListener(null);
    view7f0a05fd = null;
    view7f0a05fe.setOnClickListener(null);
    view7f0a05fe = null;
    view7f0a0601.setOnClickListener(null);
    view7f0a0601 = null;
    view7f0a0600.setOnClickListener(null);
    view7f0a0600 = null;
  }
}
