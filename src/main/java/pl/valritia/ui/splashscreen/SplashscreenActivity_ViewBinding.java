/*
 * Connects the activity's two @BindView fields to their views, searching the window's decor view
 * unless another root is given. unbind clears both fields and detaches the target, so a second
 * unbind throws.
 */
package pl.valritia.ui.splashscreen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class SplashscreenActivity_ViewBinding implements Unbinder {
    private SplashscreenActivity target;

    public SplashscreenActivity_ViewBinding(SplashscreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashscreenActivity_ViewBinding(SplashscreenActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing, and the quoted field name goes into its
        // error message.
        target.rootLayout = Utils.findRequiredView(source, R.id.splashScreenLayout, "field 'rootLayout'");
        target.logo = Utils.findRequiredView(source, R.id.activityStart_ivLogo, "field 'logo'");
    }

    @Override
    public void unbind() {
        SplashscreenActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.logo = null;
    }
}
