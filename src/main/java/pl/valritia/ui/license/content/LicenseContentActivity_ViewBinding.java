/*
 * Connects the license activity's text view to its layout, and clears that link on unbind.
 */
package pl.valritia.ui.license.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class LicenseContentActivity_ViewBinding implements Unbinder {
  private LicenseContentActivity target;

  public LicenseContentActivity_ViewBinding(LicenseContentActivity target) {
    // With no explicit source given, the view is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LicenseContentActivity_ViewBinding(LicenseContentActivity target, View source) {
    this.target = target;

    target.mTxtLicences = Utils.findRequiredViewAsType(source, R.id.txtLicence, "field 'mTxtLicences'", TextView.class);
  }

  @Override
  public void unbind() {
    LicenseContentActivity target = this.target;
    // A second unbind is rejected, so the reference is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtLicences = null;
  }
}
