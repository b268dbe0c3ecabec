/*
 * Builds a chat entry bar from an inflated layout holding a text field, a send icon and a
 * background image, and reports to an optional ChatListener. Every text edit swaps the send icon
 * between its active and inactive drawable and forwards the new text, while focus changes swap the
 * background drawables. Sending, from the icon or from any editor action, trims the text, hands it
 * to the listener and empties the field. bindView must fill the view fields before init attaches
 * the listeners that use them.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.R;
import pl.valritia.databinding.ViewChatInputBinding;

public class ChatInput extends ConstraintLayout {

    private ViewChatInputBinding binding;
    private Drawable focusedDrawableBackground;
    private Drawable focusedDrawable;
    private Drawable unfocusedDrawable;
    private ImageView ivSend;
    private ChatEditText edValue;
    private ImageView ivBackground;
    private int padding;
    /**
     * Optional. Every call site checks it for null, so with none set sending does nothing and the
     * typed text stays in the field.
     */
    private ChatListener chatListener;

    public ChatInput(Context context) {
        super(context);
        init();
    }

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChatInput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Appends the filter after the field's current filters instead of replacing them, so a filter
     * set in XML stays active and each call adds one more; for example, two calls on a field that
     * has one filter leave three.
     */
    public void setInputFilter(InputFilter inputFilter) {
        List<InputFilter> filterList = Stream.concat(Stream.of(edValue.getFilters()), Stream.of(inputFilter)).toList();
        InputFilter[] updatedFilters = new InputFilter[filterList.size()];
        filterList.toArray(updatedFilters);
        edValue.setFilters(updatedFilters);
    }

    public void setText(String text) {
        edValue.setText(text);
    }

    /**
     * The drawables are loaded once in bindView and reused on every focus change. Focus puts the
     * shadow behind the blue image, and losing focus drops the shadow and shows the gray one; both
     * are inset by offset_reg on each side.
     */
    private void showFocus() {
        ivBackground.setBackground(focusedDrawableBackground);
        ivBackground.setImageDrawable(focusedDrawable);
        ivBackground.setPadding(padding, padding, padding, padding);
    }

    private void hideFocus() {
        ivBackground.setBackground(null);
        ivBackground.setImageDrawable(unfocusedDrawable);
        ivBackground.setPadding(padding, padding, padding, padding);
    }

    private void init() {
        binding = ViewChatInputBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        // Any editor action, such as the keyboard's done or send key, goes through onSendClicked,
        // and returning true marks the action as handled.
        edValue.setOnEditorActionListener((v, i, e) -> {
            onSendClicked();
            return true;
        });
        edValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showFocus();
            } else {
                hideFocus();
            }
        });
        edValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onTextValueChanged(s);
                if (chatListener != null) {
                    chatListener.afterTextChanged(s.toString());
                }
            }
        });
    }

    /**
     * Whitespace-only text counts as empty, as in onSendClicked, so "  " shows the inactive icon
     * and is never sent.
     */
    private void onTextValueChanged(final Editable s) {
        if (s != null && s.toString().trim().length() != 0) {
            ivSend.setImageResource(R.drawable.ic_ico_send);
        } else {
            ivSend.setImageResource(R.drawable.ic_ico_send_inactive);
        }
    }

    public void removeFocus() {
        edValue.clearFocus();
    }

    private void bindView() {
        edValue = binding.chatElementValue;
        ivSend = this.binding.chatElementIvSend;
        ivBackground = this.binding.chatElementBackground;
        focusedDrawableBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.shadow_edittext, getContext().getTheme());
        focusedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.background_blue, getContext().getTheme());
        unfocusedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.background_gray, getContext().getTheme());
        padding = getResources().getDimensionPixelOffset(R.dimen.offset_reg);
        ivSend.setOnClickListener(v -> {
            onSendClicked();
        });
    }

    private void onSendClicked() {
        String text = edValue.getText().toString().trim();
        if (chatListener != null && text.length() > 0) {
            chatListener.onSendClicked(text);
            // Clearing the field fires afterTextChanged again, which resets the icon to inactive
            // and passes an empty string to the listener. Text that trims to empty, such as "   ",
            // skips this branch and stays in the field.
            edValue.setText("");
        }
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    public interface ChatListener {
        void onSendClicked(String message);

        void afterTextChanged(String message);
    }
}
