/*
 * Calls the BLIK presenter makes on its screen: show or hide the code field and the alias list,
 * rewrite the code and the cursor, set a title from a string resource, and hide the keyboard.
 */
package pl.valritia.ui.blik;

import java.util.List;

import pl.valritia.data.BlikAliases;
import pl.valritia.ui.base.BaseUi;

public interface BlikPaymentUi extends BaseUi {
    void setBlikCodeEditTextVisibility(int visibility);
    void hideKeyboard();
    void setCode(String text);
    void setSelectionOnEnd();
    void setBlikTitleTextView(int blik_title);
    void setBlikAliases(List<BlikAliases> blikAliasesList);
    void setBlikAlisesRecyclerViewVisibility(int visibility);
}
