/*
 * Abstract base for the SDK's LinearLayout views. Every constructor runs setLayout, then
 * initViews, then applyAttributes, so a subclass inflates its layout before it looks up child
 * views and before it styles them from XML attributes. It also offers theme-dependent default
 * colors, a lookup of the hosting Activity, and a static regulations list shared by all instances,
 * which saveRegulationList replaces only for a RegulationsSetter caller.
 */
package pl.teldator.autopay.sdk.views.base;

import autopay.internal.core.impl.common.utils.ThemeUtils;
import autopay.internal.core.impl.regulations.RegulationsSetter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.List;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.regulations.items.APRegulation;

/**
 * Base (abstract) view: inflates the layout, initializes views and applies attributes.
 */
public abstract class APBaseView extends LinearLayout {

    /**
     * Static, so one list is visible to every view instance; saveRegulationList is the guarded way
     * to set it.
     */
    public static List<APRegulation> regulations;

    public APBaseView(Context context) {
        super(context);
        // These hooks run inside the superclass constructor, before subclass field initializers,
        // so a subclass hook must not depend on its own fields holding their declared initial
        // values.
        setLayout(context);
        initViews();
        applyAttributes(context, null);
    }

    public APBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayout(context);
        initViews();
        applyAttributes(context, attrs);
    }

    public APBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayout(context);
        initViews();
        applyAttributes(context, attrs);
    }

    public APBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayout(context);
        initViews();
        applyAttributes(context, attrs);
    }

    public abstract void setLayout(Context context);

    /**
     * Sets both GONE and zero alpha, so a later fade-in that animates alpha to 1 starts from fully
     * transparent; a null view is ignored.
     */
    public void hideView(View view) {
        if(view == null) {
            return;
        }
        view.setVisibility(GONE);
        view.setAlpha(0.0f);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null when the chain
     * ends at a context that is not a wrapper, such as an application context.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return(Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    public int getDefaultGrayColor() {
        return ContextCompat.getColor(getContext(), ThemeUtils.isDarkTheme(getContext()) ? R.color.ap_gray_dark : R.color.ap_gray);
    }

    public int getDefaultTextColor() {
        return ContextCompat.getColor(getContext(), ThemeUtils.isDarkTheme(getContext()) ? android.R.color.white : android.R.color.black);
    }

    public abstract void initViews();

    public abstract void applyAttributes(Context context, AttributeSet attrs);

    /**
     * When the passed object is not a RegulationsSetter, a RuntimeException is thrown and the list
     * is left unchanged; otherwise the new list replaces the old one for all views.
     */
    public static void saveRegulationList(Object interfaceObject, List<APRegulation> _regulations) {
        if (!(interfaceObject instanceof RegulationsSetter)) {
            throw new RuntimeException("You can't set regulations manually.");
        }
        regulations = _regulations;
    }

}
