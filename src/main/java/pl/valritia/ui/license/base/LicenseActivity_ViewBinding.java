/*
 * Binds the license text view and the back header from the activity's view tree into its fields,
 * and nulls them on unbind. Each lookup throws if its id is missing or the view has another type.
 */
package pl.valritia.ui.license.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.headerback.NewBackHeaderView;

public class LicenseActivity_ViewBinding implements Unbinder {
  private LicenseActivity target;

  public LicenseActivity_ViewBinding(LicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LicenseActivity_ViewBinding(LicenseActivity target, View source) {
    this.target = target;

    target.mTxtLicences = Utils.findRequiredViewAsType(source, R.id.txtLicences, "field 'mTxtLicences'", TextView.class);
    target.fragLicContentHeader = Utils.findRequiredViewAsType(source, R.id.fragLicContentHeader, "field 'fragLicContentHeader'", NewBackHeaderView.class);
  }

  @Override
  public void unbind() {
    LicenseActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtLicences = null;
    target.fragLicContentHeader = null;
  }
}
