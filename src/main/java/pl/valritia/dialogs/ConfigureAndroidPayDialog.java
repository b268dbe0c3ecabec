/*
 * Asks the user to set up Google Pay, showing its icon at double scale with an HTML description
 * and two buttons. The right button runs the base handling and then tries to launch the Google Pay
 * app.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Html;

import pl.valritia.R;

public class ConfigureAndroidPayDialog extends OptionsDialog {
    public ConfigureAndroidPayDialog(Context context) {
        super(context);
        setIcon(R.drawable.ic_payment_googlepay);
        getmIconView().setScaleX(2);
        getmIconView().setScaleY(2);
        hideTitle();
        setDescription(Html.fromHtml(getResources().getString(R.string.android_pay_configure_desc)));
        setLeftButtonText(getResources().getString(R.string.android_pay_configure_cancel));
        setRightButtonText(getResources().getString(R.string.android_pay_configure_ok));
    }

    @Override
    protected void onOptionRightSelected() {
        super.onOptionRightSelected();
        openApp(getContext(), "com.google.android.apps.walletnfcrel");
    }


    /**
     * Returns false without starting anything when the package has no launch intent, for instance
     * when it is not installed; otherwise adds the launcher category and starts the activity from
     * the given context.
     */
    public static boolean openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        Intent i = manager.getLaunchIntentForPackage(packageName);
        if (i == null) {
            return false;
        }
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(i);
        return true;
    }
}
