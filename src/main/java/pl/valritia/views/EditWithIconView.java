/*
 * A layout holding an edit field, a leading icon and a clear button, which also acts as a
 * checkable view that adds state_checked to its drawable state while checked. Construction
 * inflates the layout, finds the children, then applies XML attributes and wires the clear button,
 * in that order because each step needs the one before. The clear button empties the field without
 * notifying the last added text watcher, then focuses the field and asks for the soft keyboard.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import pl.valritia.R;

public class EditWithIconView extends RelativeLayout implements Checkable {

    //region Variables
    protected EditText mEditView;
    private ImageView  mIconView;
    private ImageView  mIconClear;

    private boolean mIsChecked     = false;
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    /**
     * Remembers only the most recently added watcher; removeTextChangedListener leaves it set.
     */
    private TextWatcher       mTextWatcher;

    private View.OnClickListener onClearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Detaching the watcher first keeps the clearing out of it; it is reattached only if
            // one was ever added.
            removeTextChangedListener(mTextWatcher);
            mEditView.setText("");
            if (mTextWatcher != null) {
                addTextChangedListener(mTextWatcher);
            }
            mEditView.setFocusable(true);
            mEditView.requestFocus();
            final InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            imm.showSoftInput(mEditView, InputMethodManager.SHOW_IMPLICIT);
        }
    };
    //endregion

    //region Life Cycle
    public EditWithIconView(final Context context) {
        super(context);
        initView(null);
    }

    public EditWithIconView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public EditWithIconView(final Context context,
                            final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }
    //endregion

    private void initView(final AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_edit_with_icon, this, true);
        findViews();
        confView(attrs);
    }

    private void findViews() {
        mEditView = findViewById(R.id.editWithIconEdit);
        mIconView = findViewById(R.id.editWithIconIcon);
        mIconClear = findViewById(R.id.editWithIconClear);
    }

    private void confView(final AttributeSet attrs) {

        // get attributes
        final TypedArray typedArrayAttr = getContext().obtainStyledAttributes(attrs,
                R.styleable.EditWithIconView, 0, 0);

        try {
            // Absent attributes come back as 0 or null here, and those values still go to the
            // setters.
            setIcon(typedArrayAttr.getResourceId(R.styleable.EditWithIconView_icon, 0));

            setText(typedArrayAttr.getString(R.styleable.EditWithIconView_android_text));

            setTextAppearance(typedArrayAttr
                                    .getResourceId(R.styleable.EditWithIconView_android_textAppearance, 0));

            setSingleLine(
                    typedArrayAttr.getBoolean(R.styleable.EditWithIconView_android_singleLine,
                                              false));

            // Icon size is changed only when the icon size attribute is set; otherwise the
            // layout's size stays.
            if (typedArrayAttr.hasValue(R.styleable.EditWithIconView_iconSize)) {
                setIconSize(
                        typedArrayAttr.getDimensionPixelSize(
                                R.styleable.EditWithIconView_iconSize, 0));
            }
        } finally {
            typedArrayAttr.recycle();
        }

        // Wired through getClearListener, so a subclass overriding that method replaces the clear
        // behaviour.
        mIconClear.setOnClickListener(getClearListener());
    }

    protected View.OnClickListener getClearListener() {
        return onClearClickListener;
    }

    public void setTextAppearance(@StyleRes final int resId) {
        mEditView.setTextAppearance(getContext(), resId);
    }

    public void setSingleLine(final boolean singleLine) {
        mEditView.setSingleLine(singleLine);
    }

    public void setText(final String s) {
        mEditView.setText(s);
    }

    public void setText(@StringRes int resId) {
        mEditView.setText(resId);
    }

    public void setIcon(final int iconResID) {
        mIconView.setImageResource(iconResID);
    }

    public void setIconSize(final int size) {
        // Edits the existing layout params in place; requestLayout makes the new size take effect.
        mIconView.getLayoutParams().width = size;
        mIconView.getLayoutParams().height = size;
        mIconView.requestLayout();
    }

    public void addTextChangedListener(final TextWatcher watcher) {
        // Also records the watcher so the clear button can detach and reattach it.
        mTextWatcher = watcher;
        mEditView.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(final TextWatcher watcher) {
        mEditView.removeTextChangedListener(watcher);
    }


    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void setChecked(final boolean checked) {
        // Drawable state is refreshed only on a real change, so setting the same value again does
        // nothing.
        if (mIsChecked != checked) {
            mIsChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // extraSpace + 1 reserves room for the checked state, which mergeDrawableStates copies
        // into the array's free slot.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

}
