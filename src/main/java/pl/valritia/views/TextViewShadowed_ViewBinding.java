/*
 * Fills the three dimension fields of TextViewShadowed with pixel sizes read from resources. All
 * three constructors end in the Context one, which takes the resources from the view's context.
 * unbind has nothing to clear, because only int values are stored.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import pl.valritia.R;

public class TextViewShadowed_ViewBinding implements Unbinder {


    public TextViewShadowed_ViewBinding(TextViewShadowed target) {
        this(target, target.getContext());
    }

    @Deprecated
    public TextViewShadowed_ViewBinding(TextViewShadowed target, View source) {
        this(target, source.getContext());
    }

    public TextViewShadowed_ViewBinding(TextViewShadowed target, Context context) {
        Resources res = context.getResources();
        // getDimensionPixelSize rounds to whole pixels, and a non-zero dimension never becomes 0.
        target.radius = res.getDimensionPixelSize(R.dimen.switch_thumb_radius);
        target.offset = res.getDimensionPixelSize(R.dimen.offset_large);
        target.offsetHorizontal = res.getDimensionPixelSize(R.dimen.offset_default);
    }

    @Override
    public void unbind() {
    }
}
