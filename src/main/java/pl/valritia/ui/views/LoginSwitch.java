/*
 * A two-segment toggle between a private and a business user type, built as a ConstraintLayout
 * that inflates its own layout. The choice lives in the single boolean isPrivate: setSelected
 * writes it, and update() reads it to show the chosen segment's background and shadow and to
 * recolor both labels. Taps on the click areas do not move the highlight. They only notify the
 * registered SelectUserTypeListener, so the caller must answer with setPrivate or setBusiness.
 * Every constructor runs init, which inflates the layout, binds the views and colors, then paints
 * the default private state.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;
import pl.valritia.databinding.ViewSwitchUserBinding;
import pl.valritia.mangers.UserManager;

public class LoginSwitch extends ConstraintLayout {

    public interface SelectUserTypeListener {
        void selectPrivate();

        void selectBusiness();
    }

    /**
     * Starts true, so a new switch shows the private segment and getUserType returns PRIVATE until
     * setBusiness or setSelected(false) is called.
     */
    private boolean isPrivate = true;
    
    private ViewSwitchUserBinding binding;
    private View privateBackground;
    private View privateShadow;
    private View businessBackground;
    private View businessShadow;
    private TextView privateLabel;
    private TextView businessLabel;
    private int blackColor;
    private int whiteColor;
    private int privateDisabledColor;
    private int businessDisabledColor;
    private SelectUserTypeListener listener;
    private View mSwitchUserBusinessClickarea;
    private View mSwitchUserPrivateClickarea;
    private View ivDisabled;

    /**
     * Only forwards the tap to the listener, doing nothing when none is set, and leaves isPrivate
     * unchanged.
     */
    private void onPrivateClicked() {
        if (listener != null)
            listener.selectPrivate();
    }

    private void onBusinessClicked() {
        if (listener != null)
            listener.selectBusiness();
    }

    public LoginSwitch(Context context) {
        super(context);
        init(null);
    }

    public LoginSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LoginSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public LoginSwitch(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Attaches the inflated layout to this view. This must come first because bindView reads
        // its fields from binding.
        binding = ViewSwitchUserBinding.inflate(LayoutInflater.from(getContext()), this, true);

        bindView();

        // Needs the views and colors set by bindView, so it has to follow it. Otherwise the first
        // paint would dereference unset fields.
        update();
    }

    public void setPrivate() {
        setSelected(true);
    }

    public void setBusiness() {
        setSelected(false);
    }

    public UserManager.UserType getUserType() {
        return isPrivate ? UserManager.UserType.PRIVATE : UserManager.UserType.BUSINESS;
    }

    private void update() {
        // The hidden segment uses INVISIBLE rather than GONE, so it keeps its space and the switch
        // does not change size. With private chosen the private label is black and the business
        // label gray_9; with business chosen the business label is white and the private label
        // gray_8.
        if (isPrivate) {
            privateBackground.setVisibility(View.VISIBLE);
            privateShadow.setVisibility(View.VISIBLE);
            businessBackground.setVisibility(View.INVISIBLE);
            businessShadow.setVisibility(View.INVISIBLE);

            businessLabel.setTextColor(businessDisabledColor);
            privateLabel.setTextColor(blackColor);
        } else {
            privateBackground.setVisibility(View.INVISIBLE);
            privateShadow.setVisibility(View.INVISIBLE);
            businessBackground.setVisibility(View.VISIBLE);
            businessShadow.setVisibility(View.VISIBLE);

            businessLabel.setTextColor(whiteColor);
            privateLabel.setTextColor(privateDisabledColor);
        }
    }

    /**
     * Does not call super, so the argument means "private chosen" and View's own selected state is
     * left as it was.
     */
    @Override
    public void setSelected(boolean selected) {
        isPrivate = selected;
        update();
    }


    /**
     * Does not call super, so isEnabled() is not changed here. Disabling instead shows the
     * ivDisabled overlay, with a background picked from the segment selected at the moment of the
     * call.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            ivDisabled.setVisibility(View.GONE);
        } else {
            if (isPrivate) {
                ivDisabled.setBackgroundResource(R.drawable.background_white_disabled);
            } else {
                ivDisabled.setBackgroundResource(R.drawable.background_yellow_disabled);
            }
            ivDisabled.setVisibility(View.VISIBLE);
            // Returning true consumes every touch delivered to the overlay, so those touches are
            // not passed on as clicks.
            ivDisabled.setOnTouchListener((v, event) -> true);
        }
    }

    /**
     * Bind views and initialize colors and click listeners
     */
    private void bindView() {
        privateBackground = binding.switchUserPrivateBackground;
        privateShadow = binding.switchUserPrivateShadow;
        businessBackground = binding.switchUserBusinessBackground;
        businessShadow = binding.switchUserBusinessShadow;
        ivDisabled = binding.switchUserDisabled;
        privateLabel = binding.switchUserPrivateTvLabel;
        businessLabel = binding.switchUserBusinessTvLabel;

        // Colors are resolved once against the current theme and reused by every update().
        whiteColor = ResourcesCompat.getColor(getResources(), R.color.white, getContext().getTheme());
        blackColor = ResourcesCompat.getColor(getResources(), R.color.black, getContext().getTheme());
        privateDisabledColor = ResourcesCompat.getColor(getResources(), R.color.gray_8, getContext().getTheme());
        businessDisabledColor = ResourcesCompat.getColor(getResources(), R.color.gray_9, getContext().getTheme());

        mSwitchUserPrivateClickarea = binding.switchUserPrivateClickArea;
        mSwitchUserBusinessClickarea = binding.switchUserBusinessClickArea;

        mSwitchUserPrivateClickarea.setOnClickListener(v -> onPrivateClicked());
        mSwitchUserBusinessClickarea.setOnClickListener(v -> onBusinessClicked());
    }

    /**
     * Replaces any earlier listener. Passing null stops the notifications.
     */
    public void setListener(SelectUserTypeListener listener) {
        this.listener = listener;
    }
}
