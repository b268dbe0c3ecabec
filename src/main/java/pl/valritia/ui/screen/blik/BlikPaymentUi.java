/*
 * Lets the BLIK presenter drive its screen: it toggles code entry and the alias list, sets the
 * title and aliases, and rewrites the code with the cursor at its end.
 */
package pl.valritia.ui.screen.blik;

import java.util.List;

import pl.valritia.data.BlikAliases;
import pl.valritia.ui.screen.base.BaseUi;

public interface BlikPaymentUi extends BaseUi {

    void setBlikCodeEditTextVisibility(int visible);

    void setBlikTitleTextView(int resId);

    void setBlikAliases(List<BlikAliases> aliases);

    void setBlikAlisesRecyclerViewVisibility(int visible);

    @Override
    void hideKeyboard();

    void setCode(String code);

    void setSelectionOnEnd();
}
