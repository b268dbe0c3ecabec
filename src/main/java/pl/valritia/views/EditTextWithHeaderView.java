/*
 * A vertical layout that inflates an edit field with an optional title on its left and right, sets
 * up all three from XML attributes, and keeps the typed text across state saving. Every
 * constructor goes through init, which inflates the children before reading attributes so the
 * setters can reach them. The public setters forward to the child views, and the title setters
 * also make their title visible. The saved state is a Bundle that wraps the superclass state
 * together with the field's text.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.valritia.R;

import timber.log.Timber;

public class EditTextWithHeaderView extends LinearLayout {

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; both sides must use
     * the same pair.
     */
    private final String ARG_TEXT = "arg_text";
    private final String ARG_INSTANCE_STATE = "arg_instance_state";

    /**
     * Protected, so subclasses can read and change the edit field directly.
     */
    protected EditText mEtText;
    private TextView   mTvLeft;
    private TextView   mTvRight;

    //region Life Cycle
    public EditTextWithHeaderView(final Context context) {
        super(context);
        init(null, 0);
    }

    public EditTextWithHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EditTextWithHeaderView(final Context context,
                                  final AttributeSet attrs,
                                  final int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }
    //endregion

    private void findViews() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_edit_text_with_header, this, true);
        mEtText = findViewById(R.id.customEditTextEt);
        mTvLeft = findViewById(R.id.customEditTextWithHeaderTvLeft);
        mTvRight = findViewById(R.id.customEditTextWithHeaderTvRight);
    }

    private void init(final AttributeSet attrs, final int defStyle) {
        findViews();

        // The numeric indices below are positions within the R.styleable.EditTextWithHeaderView
        // array. Each attribute is applied only when present, so absent ones keep the inflated
        // layout's values.
        final TypedArray typedArrayAttr = getContext().obtainStyledAttributes(attrs,
                                                                R.styleable.EditTextWithHeaderView,
                                                                defStyle, 0);
        if (typedArrayAttr.hasValue(3)) {
            setInputType(typedArrayAttr.getInt(3,
                                               EditorInfo.TYPE_NULL));
        }

        if (typedArrayAttr.hasValue(6)) {
            setLeftTextColor(typedArrayAttr.getColor(
                                    6,
                                    getContext().getResources().getColor(R.color.black)));
        }

        // The left size is read as a whole pixel size and the right size (index 11) as a float;
        // both setters apply them in pixels.
        if (typedArrayAttr.hasValue(7)) {
            setLeftTextSize(
                    typedArrayAttr.getDimensionPixelSize(
                            7, 0));
        }

        if (typedArrayAttr.hasValue(8)) {
            setLeftTitle(typedArrayAttr.getString(
                                8));
        }

        if (typedArrayAttr.hasValue(10)) {
            setRightTextColor(typedArrayAttr.getColor(
                                    10,
                                    getContext().getResources().getColor(R.color.black)));
        }

        if (typedArrayAttr.hasValue(11)) {
            setRightTextSize(
                    typedArrayAttr.getDimension(
                            11, 0f));
        }

        if (typedArrayAttr.hasValue(12)) {
            setRightTitle(typedArrayAttr.getString(
                                12));
        }

        if (typedArrayAttr.hasValue(5)) {
            mEtText.setHint(typedArrayAttr.getString(5));
        }

        if (typedArrayAttr.hasValue(9)) {
            setMinEditHeight(
                    typedArrayAttr.getDimensionPixelSize(
                                            9,
                                            0));
        }

        if (typedArrayAttr.hasValue(1)) {
            setEditGravity(typedArrayAttr
                                .getInt(1,
                                        Gravity.NO_GRAVITY));
        }

        if (typedArrayAttr.hasValue(0)) {
            setTextAppearance(typedArrayAttr
                                .getResourceId(0, 0));
        }

        // setSingleLine replaces the transformation method, so a password transformation from the
        // layout is captured first and restored afterwards, keeping the field masked.
        final TransformationMethod transformation = mEtText.getTransformationMethod();
        // Always applied, even without the attribute, in which case the field is made multi-line.
        mEtText
            .setSingleLine(
                typedArrayAttr.getBoolean(2, false));
        if (transformation instanceof PasswordTransformationMethod) {
            mEtText.setTransformationMethod(transformation);
        }

        if (typedArrayAttr.hasValue(4)) {
            final ViewGroup.LayoutParams params = mEtText.getLayoutParams();
            // Changed only when the field already has layout params; getLayoutDimension also
            // accepts MATCH_PARENT or WRAP_CONTENT here.
            if ( params != null ) {
                params.height = typedArrayAttr
                    .getLayoutDimension(4,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        // Recycled only after the last read, since the array cannot be used afterwards.
        typedArrayAttr.recycle();
    }

    public void setTextAppearance(final int resourceId) {
        mEtText.setTextAppearance(getContext(), resourceId);
    }

    public void setMinEditHeight(final int height) {
        mEtText.setMinHeight(height);
    }

    public void setEditGravity(final int gravity) {
        mEtText.setGravity(gravity);
    }

    /**
     * Also makes the title visible, whatever visibility the layout gave it.
     */
    public void setLeftTitle(final String title) {
        mTvLeft.setText(title);
        mTvLeft.setVisibility(VISIBLE);
    }

    public String getLeftTitle() {
        return mTvLeft.getText().toString();
    }

    /**
     * size is in pixels, not scaled pixels.
     */
    public void setLeftTextSize(final float size) {
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setLeftTextColor(final int color) {
        mTvLeft.setTextColor(color);
    }

    public void setRightTitle(final String title) {
        mTvRight.setText(title);
        mTvRight.setVisibility(VISIBLE);
    }

    public void setRightTextSize(final float size) {
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setRightTextColor(final int color) {
        mTvRight.setTextColor(color);
    }

    public void setInputType(final int inputType) {
        mEtText.setInputType(inputType);
    }

    /**
     * Returns an empty string rather than null when the field is empty.
     */
    public String getText() {
        return mEtText.getText().toString();
    }

    public void setText(final String text) {
        Timber.d("setText(), %s", text);
        mEtText.setText(text);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Timber.d("onSaveInstanceState()");
        // Example: with text "abc" the bundle holds the superclass state under arg_instance_state
        // and "abc" under arg_text.
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_INSTANCE_STATE, super.onSaveInstanceState());
        bundle.putString(ARG_TEXT, mEtText.getText().toString());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        Timber.d("onRestoreInstanceState()");
        String text = null;
        Parcelable restoredState = state;
        // A state that is not a Bundle goes to the superclass unchanged, and no text is restored.
        if ( state instanceof Bundle ) {
            final Bundle bundle = (Bundle) state;
            text = bundle.getString(ARG_TEXT);
            restoredState = bundle.getParcelable(ARG_INSTANCE_STATE);
            Timber.d("onRestoreInstanceState(), restored text %s", text);
        }

        super.onRestoreInstanceState(restoredState);

        // The text is set after the superclass restore, so it wins over anything that restore
        // applied; a null text leaves the field as it is.
        if ( text != null ) setText(text);
        Timber.d("onRestoreInstanceState(), done");
    }
}
