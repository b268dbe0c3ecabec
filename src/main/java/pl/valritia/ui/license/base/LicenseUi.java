/*
 * Declares the two calls LicensePresenter makes on its view: read a raw license resource by id,
 * and show the rewritten text.
 */
package pl.valritia.ui.license.base;

import android.text.SpannableString;

import pl.valritia.ui.base.BaseUi;

public interface LicenseUi extends BaseUi {

    void readLicencesContentFromFile(int licensesId);

    void setText(SpannableString spannable);
}
