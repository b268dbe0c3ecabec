/*
 * A clickable RelativeLayout showing a text view and a progress bar from an inflated layout. It
 * holds a user type, taken from the XML userType attribute or from the application's UserManager,
 * and follows later type changes from that manager. Each click goes to one of four
 * OnClickButtonInterface callbacks, chosen by the current type. showProgress and hideProgress swap
 * the text for the spinner and work together with the application-wide progress overlay on this
 * view's context.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.mangers.UserManager;
import pl.valritia.mangers.UserManager.ChangeUserTypeInterface;
import pl.valritia.mangers.UserManager.UserType;
import pl.valritia.utils.CustomFontHelper;

import timber.log.Timber;

public class CustomButton extends RelativeLayout implements ChangeUserTypeInterface {

    private Handler mHandler;
    private TextView mTvText;
    private ProgressBar mProgressBar;
    private UserType mUserType;

    private OnClickButtonInterface mOnClickButtonInterface;

    /**
     * Dispatches by mUserType at click time, so a type change from the manager changes which
     * callback runs. With no interface set, or with a type that has no case such as OTHER, the
     * click does nothing.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnClickButtonInterface != null) {
                Timber.d("onClick() in state %s", mUserType);
                switch (mUserType) {
                    case PRIVATE:
                        mOnClickButtonInterface.onPrivateClick(v);
                        break;
                    case BUSINESS:
                        mOnClickButtonInterface.onBusinessClick(v);
                        break;
                    case GUEST:
                        mOnClickButtonInterface.onGuestClick(v);
                        break;
                    case VOUCHER:
                        mOnClickButtonInterface.onVoucherClick(v);
                        break;
                }
            }
        }
    };

    public CustomButton(Context context) {
        super(context);
        init(null, 0);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_button, this, true);
        // Created on the constructing thread's looper before onChangeUserType runs below, because
        // that method posts through it.
        mHandler = new Handler();

        mTvText = (TextView)findViewById(R.id.customButtonText);
        mProgressBar = (ProgressBar)findViewById(R.id.customButtonProgress);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomButton, defStyle, 0);

        setAttrValue(getContext(), attrs);

        a.recycle();

        onChangeUserType(mUserType);
        setOnClickListener(onClickListener);

        setGravity(Gravity.CENTER);
    }

    private void setAttrValue(final Context ctx, final AttributeSet attrs) {
        final TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CustomButton);

        // An unknown number makes fromNumericValue throw, and the catch then falls back to the
        // manager's current type. In the layout editor without the attribute, the manager is never
        // touched and mUserType stays null.
        if (typedArray.hasValue(R.styleable.CustomButton_userType)) {
            try {
                mUserType = UserType.fromNumericValue(typedArray.getInt(R.styleable.CustomButton_userType, 0));
            } catch (Exception ex) {
                Timber.d("bad user type enum");
                mUserType = ValritiaApplication.getUserManager().getUserType();
            }
        } else if (!isInEditMode()) {
            mUserType = ValritiaApplication.getUserManager().getUserType();
        }

        // Only buttons whose type is not OTHER subscribe to manager changes, and never in the
        // layout editor, so an OTHER button is not updated by the manager.
        if (mUserType != UserType.OTHER && !isInEditMode()) {
            ValritiaApplication.getUserManager().addChangeUserTypeWeakInterface(this);
        }

        if (typedArray.hasValue(R.styleable.CustomButton_android_text)) {
            this.setText(typedArray.getString(R.styleable.CustomButton_android_text));
        }

        if (typedArray.hasValue(R.styleable.CustomButton_android_textAllCaps)) {
            this.mTvText.setAllCaps(typedArray.getBoolean(R.styleable.CustomButton_android_textAllCaps, false));
        }

        if (typedArray.hasValue(R.styleable.CustomButton_android_textColor)) {
            this.mTvText.setTextColor(typedArray.getColorStateList(R.styleable.CustomButton_android_textColor));
        }

        // The size is read as pixels, and setTextSize applies it with COMPLEX_UNIT_PX, so it is
        // not scaled twice; for example, 16sp at a scale of 2 is read as 32 and renders at 32 px.
        if (typedArray.hasValue(R.styleable.CustomButton_android_textSize)) {
            this.setTextSize(typedArray.getDimensionPixelSize(R.styleable.CustomButton_android_textSize, 0));
        }

        typedArray.recycle();

        CustomFontHelper.setCustomFont(this.mTvText, ctx, attrs);
    }

    /**
     * The update is posted to the handler, so it runs later on the handler's thread even when the
     * manager notifies from another thread. A null type is ignored and the previous type is kept.
     */
    @Override
    public void onChangeUserType(final UserType userType) {
        mHandler.post(() -> {
            if (userType != null) {
                mUserType = userType;
            }
        });
    }

    public String getText() {
        return mTvText.getText().toString();
    }

    /**
     * Does nothing while the overlay is already visible on this context, so a second tap or a
     * second button cannot stack overlays. INVISIBLE keeps the text's space, so the button does
     * not shrink.
     */
    public void showProgress() {
        if (!ValritiaApplication.getProgressBarOverlay().isOverlayVisible(getContext())) {
            setClickable(false);
            ValritiaApplication.getProgressBarOverlay().showOverlay(getContext());
            mProgressBar.setVisibility(VISIBLE);
            mTvText.setVisibility(INVISIBLE);
        }
    }

    /**
     * Always restores clicks and the text, even if showProgress did nothing. It removes the
     * overlay whenever one is visible on this context, whoever showed it.
     */
    public void hideProgress() {
        setClickable(true);
        if (ValritiaApplication.getProgressBarOverlay().isOverlayVisible(getContext())) {
            ValritiaApplication.getProgressBarOverlay().removeOverlay(getContext());
        }

        mProgressBar.setVisibility(INVISIBLE);
        mTvText.setVisibility(VISIBLE);
    }

    public void setText(String text) {
        mTvText.setText(text);
    }

    public void setText(int text) {
        mTvText.setText(text);
    }

    public void setTextColor(int color) {
        Timber.d("setTextColor(), %s", color);
        mTvText.setTextColor(color);
    }

    public void setTextSize(float size) {
        Timber.d("setTextSize(), %s", size);
        mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Passing the flag to the text view lets its color state list show the disabled look.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mTvText.setEnabled(enabled);
    }

    /**
     * Reflects only this button's spinner, not the shared overlay.
     */
    public boolean isProgressShow() {
        return mProgressBar.getVisibility() == View.VISIBLE;
    }

    public TextView getTextView() {
        return mTvText;
    }

    public UserManager.UserType getUserType() {
        return mUserType;
    }

    public void setOnClickButtonInterface(OnClickButtonInterface onClickButtonInterface) {
        mOnClickButtonInterface = onClickButtonInterface;
    }

    public interface OnClickButtonInterface {
        void onPrivateClick(View v);

        void onBusinessClick(View v);

        void onGuestClick(View v);

        void onVoucherClick(View v);
    }
}
