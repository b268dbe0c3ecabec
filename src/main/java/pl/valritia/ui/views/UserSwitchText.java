/*
 * Two-segment private/business switch whose view binding supplies user and work shapes that act as
 * both backgrounds and tap targets, plus icons and text labels. Taps on an enabled view ask the
 * listener to switch only when the tapped segment is inactive. The state changes only through
 * setPrivate, which recolors shapes, icons and labels. getUserType maps the flag to a
 * UserManager.UserType, and disabling the view shows a dim overlay.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import pl.valritia.R;
import pl.valritia.databinding.ViewAccountSwitchSmallTextBinding;
import pl.valritia.mangers.UserManager;

public class UserSwitchText extends ConstraintLayout {

    private View privateBackground;
    private View businessBackground;
    private ImageView tvBusinessIco;
    private ImageView tvPrivateIco;
    private View mAccountSwitchBusiness;
    private View mAccountSwitchPrivate;
    private SwitchUserListener listener;
    /**
     * Starts true, yet updateView does not run during construction, so the layout's own colors
     * show until setPrivate is called.
     */
    private boolean isPrivate = true;
    private ViewAccountSwitchSmallTextBinding binding;

    public UserSwitchText(Context context) {
        super(context);
        initView(context,null);
    }

    public UserSwitchText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public UserSwitchText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);

    }

    public UserSwitchText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context,attrs);

    }

    private void initView(Context context,AttributeSet attrs) {
        binding = ViewAccountSwitchSmallTextBinding.inflate(LayoutInflater.from(context), this, true);
        bindView();
    }

    /**
     * Always recolors, even when the value is unchanged, so it can also apply the initial styling.
     */
    public void setPrivate(boolean aPrivate) {
        this.isPrivate = aPrivate;
        updateView();
    }
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.dim.setVisibility(enabled?View.GONE:View.VISIBLE);
    }
    /**
     * Disabled taps and taps while already business are ignored; otherwise the listener decides
     * whether to call setPrivate(false).
     */
    private void onBusinessClicked(){
        if(isEnabled()) {
            if (isPrivate) {
                if (listener != null) listener.onBusinessClicked();
            }
        }
    }
    /**
     * Mirror of onBusinessClicked: acts only when enabled and currently business, and leaves
     * isPrivate untouched.
     */
    private void onPrivateClicked(){
        if(isEnabled()) {
            if (!isPrivate) {
                if (listener != null) listener.onPrivateClicked();
            }
        }
    }

    /**
     * The active segment takes the black_brand background with the white icon and white label
     * text. The inactive one takes the white background with the gray icon and gray_800 label
     * text.
     */
    private void updateView() {
        if (isPrivate) {
            tvPrivateIco.setImageResource(R.drawable.ic_user_white);
            tvBusinessIco.setImageResource(R.drawable.ic_work_gray);
            privateBackground.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black_brand));
            businessBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.businessText.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_800));
            binding.userText.setTextColor(ContextCompat.getColor(getContext(),R.color.white));

        } else {
            tvPrivateIco.setImageResource(R.drawable.ic_user_gray);
            tvBusinessIco.setImageResource(R.drawable.ic_work_white);
            privateBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            businessBackground.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black_brand));
            binding.businessText.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            binding.userText.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_800));

        }
    }

    /**
     * Each background field and its click target are the same view: userShape for private and
     * workShape for business.
     */
    private void bindView() {
        privateBackground=binding.userShape;
        businessBackground=binding.workShape;
        tvBusinessIco=binding.workIcon;
        tvPrivateIco=binding.userIcon;
        mAccountSwitchBusiness=binding.workShape;
        mAccountSwitchPrivate=binding.userShape;

        mAccountSwitchBusiness.setOnClickListener(view -> onBusinessClicked());
        mAccountSwitchPrivate.setOnClickListener(view -> onPrivateClicked());

    }

    /**
     * true maps to PRIVATE and false to BUSINESS, so only these two types are ever returned.
     */
    public UserManager.UserType getUserType() {
        return isPrivate? UserManager.UserType.PRIVATE: UserManager.UserType.BUSINESS;
    }
    public boolean isPrivate() {
        return isPrivate;
    }

    public void setListener(SwitchUserListener listener) {
        this.listener = listener;
    }

    public interface SwitchUserListener{
        void onPrivateClicked();
        void onBusinessClicked();
    }
}
