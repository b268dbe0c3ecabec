/*
 * Inflates a label layout into this frame. setAddress fills the address, and the overload with a
 * string resource also colours it. setPrefix shows the prefix and one of two spacers next to it.
 * The prefix stays hidden until setPrefix is called, and nothing in this class hides it again.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import pl.valritia.R;
import pl.valritia.databinding.ViewMapPinBinding;

/**
 * The label of a map pin: an address with an optional prefix (such as the time to the pickup),
 * drawn into a marker bitmap.
 */
public class MapPinView extends FrameLayout {

    /**
     * Chooses the address colour: YELLOW gives yellow, and any other value, null included, gives
     * black.
     */
    public enum LabelStyle { BLACK, YELLOW }

    /**
     * START puts the prefix before the address, DEST after it.
     */
    public enum PinStyle { START, DEST }

    private ViewMapPinBinding binding;

    public MapPinView(Context context) {
        super(context);
        init();
    }

    public MapPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = ViewMapPinBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.viewMapPinTvPrefix.setVisibility(GONE);
    }

    public void setAddress(String address) {
        // Sets only the text, so the colour stays as last set, or as the layout gave it.
        binding.viewMapPinTvAddress.setText(address);
    }

    public void setAddress(@StringRes int address, LabelStyle labelStyle) {
        binding.viewMapPinTvAddress.setText(address);
        binding.viewMapPinTvAddress.setTextColor(ContextCompat.getColor(getContext(),
                LabelStyle.YELLOW.equals(labelStyle) ? R.color.yellow : R.color.black));
    }

    public void setPrefix(String prefix, PinStyle pinStyle) {
        binding.viewMapPinTvPrefix.setText(prefix);
        binding.viewMapPinTvPrefix.setVisibility(VISIBLE);
        // Exactly one spacer shows for START or for DEST, and a null style hides both.
        binding.viewMapPinStartSpace.setVisibility(PinStyle.START.equals(pinStyle) ? VISIBLE : GONE);
        binding.viewMapPinEndSpace.setVisibility(PinStyle.DEST.equals(pinStyle) ? VISIBLE : GONE);
    }
}
