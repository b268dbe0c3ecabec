/*
 * View contract for the BLIK screen: digit views addressed by zero-based index, a hidden field
 * with the whole code, keyboard control, submit button state and the alias list.
 */
package pl.valritia.ui.screen.payment.blik;

import java.util.List;

import pl.valritia.data.BlikAliases;
import pl.valritia.ui.screen.base.BaseUi;

public interface BlikUi extends BaseUi {

    void setSelected(int selected);

    void setDefaultPinBackgrounds();

    void setFocusedPinBackground(int index);

    void setText(int index, String letter);

    void setHiddenText(String str);

    void showSoftKeyboard();

    void setFocusOnHidden();

    void clearSelectedText();

    void setHiddenSelection(int index, int selection);

    void setButtonEnabled(boolean enabled);

    void clearData();

    void setAliases(List<BlikAliases> aliases);

    /**
     * Takes android.view.View visibility constants; the presenter passes View.VISIBLE to all three
     * alias setters.
     */
    void setAliasesVisibility(int visibility);

    void setAliasesLabelVisibility(int visibility);

    void setAliasesOrLavelVisibility(int visibility);
}
