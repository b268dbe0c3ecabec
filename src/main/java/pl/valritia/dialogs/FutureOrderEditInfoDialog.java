/*
 * Reuses OptionsDialog as a one-button notice about editing a future order, with the icon, title
 * and right button hidden. updateDescription formats the order's address and date into a string
 * resource and shows both in bold.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.text.Html;

import java.util.Date;

import pl.valritia.R;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.utils.DateUtils;

public class FutureOrderEditInfoDialog extends OptionsDialog {

    public FutureOrderEditInfoDialog(Context context, FutureOrderBaseData data) {
        super(context);
        hideIcon();
        hideTitle();
        hideRightButton();
        setLeftButtonText(R.string.fo_info_close);
        updateDescription(data);
    }

    public void updateDescription(FutureOrderBaseData data) {

        String desc = getResources().getString(R.string.fo_info_desc);

        // Null data leaves the previous description in place. The resource string must accept two
        // string arguments, address first and date second.
        if (data != null)
            setDescription(Html.fromHtml(String.format(desc,
                    "<b>"+data.getAddress()+"</b>",
                    "<b>"+DateUtils.getDate(getContext(), new Date(data.getDate()), true)+"</b>")));
    }
}
