/*
 * Contract the web content presenter drives: set the title, load the page, then swap progress for
 * content.
 */
package pl.valritia.ui.screen.webcontent;

import pl.valritia.ui.screen.base.BaseUi;

public interface WebContentUi extends BaseUi {

    void loadUrl(String url);
    void hideProgress();
    void showContent();

    void setHeaderTitle(int titleRes);
}
