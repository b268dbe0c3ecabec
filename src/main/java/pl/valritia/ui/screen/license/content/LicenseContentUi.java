/*
 * Callback the content presenter uses to make its screen load a raw resource.
 */
package pl.valritia.ui.screen.license.content;

import pl.valritia.ui.screen.base.BaseUi;

public interface LicenseContentUi extends BaseUi {
    void setData(int resourceId);
}
