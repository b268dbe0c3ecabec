/*
 * Toast-style banner that is built through Builder, shown at the top of the current activity's
 * content, and faded out over three seconds before it removes itself. Builder collects a text in
 * one of three forms and a type. The private constructor inflates the layout, picks which text to
 * show and chooses an alert or success background.
 */
package pl.valritia.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.utils.TextUtils;

public class CustomToast extends FrameLayout {

    @BindView(R.id.customToast_tvText) TextView tvText;
    @BindView(R.id.customToast_rootLayout) View rootLayout;

    /**
     * When several texts are set, a Spanned wins, then a non-empty String, then a non-zero
     * resource id. The last two are forced bold, while the Spanned is set without changing the
     * typeface. With none of them set, the layout's own text stays. Every type other than ALERT
     * gets the success background.
     */
    private CustomToast(Context context, int text, String textString, Spanned textSpannable, Type type) {
        super(context);
        inflate(getContext(), R.layout.view_custom_toast, this);
        ButterKnife.bind(this);
        if(textSpannable != null){
            tvText.setText(textSpannable);
        }else if(!TextUtils.isEmpty(textString)){
            tvText.setText(textString);
            tvText.setTypeface(null, Typeface.BOLD);
        }else if(text != 0){
            tvText.setText(text);
            tvText.setTypeface(null, Typeface.BOLD);
        }
        switch (type){
            case ALERT:
                rootLayout.setBackgroundResource(R.drawable.background_toast_alert);
                break;
            default:
                rootLayout.setBackgroundResource(R.drawable.background_toast_success);
        }
    }

    public void show() {
        // getContext must be an Activity; the banner is added to its content frame at full width,
        // anchored top centre.
        ViewGroup rootView = (ViewGroup)((Activity)getContext()).findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        rootView.addView(this, params);
        // Alpha runs from 1 to 0 over 3000 ms, so the banner starts fading the moment it appears.
        ObjectAnimator toastAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)).setDuration(3000);
        toastAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each shown banner removes itself from the content frame once its fade ends.
                rootView.removeView(CustomToast.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        toastAnimator.start();
    }

    public enum Type {
        SUCCESS, ALERT
    }

    public static class Builder {

        private final Context context;
        /**
         * 0 means no resource text is used.
         */
        private int text;
        private String textString;
        private Spanned textSpannable;
        /**
         * SUCCESS unless type is called.
         */
        private Type type = Type.SUCCESS;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomToast build() {
            return new CustomToast(this);
        }

        public Builder text(int text) {
            this.text = text;
            return this;
        }

        public Builder text(String text) {
            this.textString = text;
            return this;
        }

        public Builder text(Spanned text) {
            this.textSpannable = text;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

    }

    /**
     * Used by build, so each build makes a new view from the builder's current values.
     */
    private CustomToast(Builder builder) {
        this(builder.context, builder.text, builder.textString, builder.textSpannable, builder.type);
    }

}
