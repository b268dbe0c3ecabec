/*
 * Sets up OptionsDialog as a notice that cannot be cancelled, with only a right button, no title
 * or icon, and an HTML description whose links respond to taps.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import pl.valritia.R;

public class CardDuplicatedDialog extends OptionsDialog {

    public CardDuplicatedDialog(Context context) {
        super(context);
        setRightButtonText(R.string.card_add_duplicated_ok);
        hideLeftButton();
        hideTitle();
        setDescription(Html.fromHtml(getResources().getString(R.string.card_add_duplicated)));
        // LinkMovementMethod makes the links parsed from the HTML string react to taps; without it
        // they would only be drawn as text.
        getDescriptionTExtView().setMovementMethod(LinkMovementMethod.getInstance());
        int offset = getResources().getDimensionPixelOffset(R.dimen.offset_small);
        // The same small offset is applied on all four sides of the button.
        getRightButton().setPadding(offset, offset, offset, offset);
        hideIcon();
        setCancelable(false);
    }
}
