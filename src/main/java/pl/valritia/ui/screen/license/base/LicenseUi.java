/*
 * Calls the licence list presenter makes on its screen: load a raw resource, then show the
 * rewritten text.
 */
package pl.valritia.ui.screen.license.base;

import android.text.SpannableString;

import pl.valritia.ui.screen.base.BaseUi;

public interface LicenseUi extends BaseUi {
    void readLicencesContentFromFile(int resId);

    void setText(SpannableString spanned);
}
