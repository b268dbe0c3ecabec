/*
 * Lists the view operations the web content presenter calls on its screen.
 */
package pl.valritia.ui.webcontent;

import pl.valritia.ui.base.BaseUi;

public interface WebContentUi extends BaseUi {

    void loadUrl(String url);
    void hideProgress();
    void showContent();
    void setHeaderTitle(int resId);
}
