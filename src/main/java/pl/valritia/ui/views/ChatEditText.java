/*
 * An AppCompat edit text that adds nothing of its own: each of its three constructors passes its
 * arguments straight to the matching parent constructor.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the chat input.
 */
public class ChatEditText extends AppCompatEditText {

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
