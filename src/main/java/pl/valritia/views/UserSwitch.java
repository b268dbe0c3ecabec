/*
 * Shows a small two-button switch between private and business accounts. A click on either
 * background reaches the SwitchUserListener only while the view is enabled and that side is not
 * already selected. The view never changes its own selection on a click, so the owner must call
 * setPrivate to redraw it. setEnabled also raises or flattens both buttons through their
 * elevation.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.valritia.R;

public class UserSwitch extends ConstraintLayout {
    @BindView(R.id.account_switch_private)
    View privateBackground;
    @BindView(R.id.account_switch_business)
    View businessBackground;
    @BindView(R.id.account_switch_business_ico)
    ImageView tvBusinessIco;
    @BindView(R.id.account_switch_private_ico)
    ImageView tvPrivateIco;
    @BindColor(R.color.yellow_zone)
    int yellowColor;
    @BindColor(R.color.gray_6)
    int grayColor;
    /**
     * Starts as private, yet nothing redraws at construction, so the inflated layout's look stands
     * until the first setPrivate.
     */
    private boolean isPrivate = true;
    /**
     * Pixel size of the elevation dimension, filled in during binding.
     */
    @BindDimen(R.dimen.elevation) int elevation;
    private SwitchUserListener listener;
    public interface SwitchUserListener {
        void onPrivateClicked();

        void onBusinessClicked();
    }

    @OnClick(R.id.account_switch_business)
    void onBusinessClicked() {
        // Fires only when moving away from private; clicking business while business is selected
        // does nothing.
        if(isEnabled() && isPrivate) {
            if (listener != null) {
                listener.onBusinessClicked();
            }
        }
    }

    @OnClick(R.id.account_switch_private)
    void onPrivateClicked() {
        if(isEnabled() && !isPrivate) {
            if (listener != null) {
                listener.onPrivateClicked();
            }
        }
    }

    public void setListener(SwitchUserListener listener) {
        this.listener = listener;
    }

    public UserSwitch(Context context) {
        super(context);
        initView(context, null);
    }

    public UserSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public UserSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.view_account_switch_small, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Sole writer of isPrivate; after a click the owner calls this to make the selection visible.
     */
    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
        updateView();
    }

    @Override
    public void setEnabled(boolean enabled){
        super.setEnabled(enabled);

        // Disabled buttons drop to elevation 0; enabling again restores the bound elevation.
        if(enabled){
            privateBackground.setElevation(elevation);
            businessBackground.setElevation(elevation);
        }else{
            privateBackground.setElevation(0);
            businessBackground.setElevation(0);
        }
    }

    private void updateView(){
        if (isPrivate){
            // Resource 0 removes the background, so only the selected side shows its button
            // drawable.
            businessBackground.setBackgroundResource(0);
            privateBackground.setBackgroundResource(R.drawable.private_button);
            tvPrivateIco.setImageResource(R.drawable.ic_ico_personal_black);
            tvBusinessIco.setImageResource(R.drawable.ic_ico_business_gray);

        }else{
            businessBackground.setBackgroundResource(R.drawable.business_button);
            privateBackground.setBackgroundResource(0);
            tvPrivateIco.setImageResource(R.drawable.ic_ico_personal);
            tvBusinessIco.setImageResource(R.drawable.ic_ico_business);
        }
    }
}
