/*
 * View contract for displaying the text of a raw resource, given its id.
 */
package pl.valritia.ui.license.content;

import pl.valritia.ui.base.BaseUi;

public interface LicenseContentUi extends BaseUi {

    void setData(int rawID);
}
