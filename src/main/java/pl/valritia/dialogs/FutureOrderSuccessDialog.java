/*
 * Confirms a scheduled future order by formatting its date into a string resource, shown as HTML
 * with clickable links. The right and left buttons get OK and add-to-calendar labels. No listener
 * is set here, so the caller supplies what the buttons do.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import java.util.Date;

import pl.valritia.R;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.utils.DateUtils;

public class FutureOrderSuccessDialog extends OptionsDialog {

    public FutureOrderSuccessDialog(Context context, FutureOrderBaseData data) {
        super(context);
        setRightButtonText(R.string.fo_success_ok);
        setLeftButtonText(R.string.fo_success_add_to_calendar);
        hideTitle();
        // data must be non-null, since its date is read without a check.
        setDescription(Html.fromHtml(getResources().getString(R.string.fo_success_desc, DateUtils.getDate(context, new Date(data.getDate()), true))));
        getDescriptionTExtView().setMovementMethod(LinkMovementMethod.getInstance());

        int margin = getResources().getDimensionPixelOffset(R.dimen.offset_small);
        // The same value is used for all four sides of the left button's padding.
        getLeftButton().setPadding(margin, margin, margin, margin);

        hideIcon();
        // Back press and outside touch cannot close it.
        setCancelable(false);
    }
}
