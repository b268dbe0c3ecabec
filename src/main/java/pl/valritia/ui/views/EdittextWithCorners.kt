/*
 * An input field with a cut-corner background, a clear or password-toggle icon and an optional map
 * icon. It reports focus, text and click events to a FormListener. The edit text's focus listener
 * drives the background's focused state and the icon visibility. A text watcher shows or hides the
 * action icon unless showClearAction pins it. iconType decides whether the icon clears the text or
 * toggles password masking. setFilters installs the caller's filters followed by an emoji-blocking
 * filter.
 */
package pl.valritia.ui.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pl.valritia.R
import pl.valritia.databinding.ViewEdittextWithCornersBinding

class EdittextWithCorners @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val viewBinding: ViewEdittextWithCornersBinding = ViewEdittextWithCornersBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    var listener: FormElement.FormListener? = null

    /**
     * When true, the focus handler shows the action icon only while the field is focused and not
     * empty.
     */
    var hideClearOnUnFocus = false

    /**
     * Password toggle state used when iconType is 1; true means the text is masked.
     */
    var showPass: Boolean = true

    // 0 - clear icon, 1 - password visibility toggle
    var iconType: Int = 0
        set(value) {
            field = value
            when (value) {
                0 -> viewBinding.formInputIvClean.setImageResource(R.drawable.ic_clear_black)
                1 -> {
                    viewBinding.formInputIvClean.setImageResource(R.drawable.eye)
                }
                else -> {
                }
            }
        }

    /**
     * When true, the map icon is visible only while the edit text has focus.
     */
    var showMapIcon = false

    /**
     * null lets the text watcher manage the icon. Any non-null value fixes its visibility, and it
     * also stops the watcher from forwarding text changes to the listener.
     */
    var showClearAction: Boolean? = null
        set(value) {
            value?.let {
                viewBinding.formInputIvClean.visibility = if (it) View.VISIBLE else View.GONE
            }
            field = value
        }

    /**
     * Rejects the whole inserted chunk if any character is a surrogate or an OTHER_SYMBOL.
     * Returning null keeps the input as typed. For example, pasting "hi😀" inserts nothing, because
     * the emoji is a surrogate pair in UTF-16.
     */
    private val noEmojiInputFilter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return@InputFilter ""
            }
        }
        null
    }

    private val fieldTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            showClearAction?.let {
                return
            }
            // Forwards only while focused, so programmatic setText on an unfocused field does not
            // notify the listener.
            if (viewBinding.formInputEtValue.hasFocus()) {
                listener?.onTextChanged(s.toString())
            }
            if (!TextUtils.isEmpty(s)) {
                viewBinding.formInputIvClean.visibility = View.VISIBLE
            } else {
                // An empty field hides only the clear icon; the password eye stays visible.
                if (iconType == 0) {
                    viewBinding.formInputIvClean.visibility = View.GONE
                }
            }
        }
    }

    init {
        // Gives each instance's edit text its own id, so several of these views in one hierarchy
        // do not share the inflated id.
        viewBinding.formInputEtValue.id = View.generateViewId()
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.EdittextWithCorners, 0, 0)
        try {
            if (attributes.hasValue(R.styleable.EdittextWithCorners_editTextSize)) {
                viewBinding.formInputEtValue.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    attributes.getDimensionPixelSize(R.styleable.EdittextWithCorners_editTextSize, 0).toFloat()
                )
            }
            if (attributes.hasValue(R.styleable.EdittextWithCorners_elementHint)) {
                viewBinding.formInputEtValue.hint = attributes.getString(R.styleable.EdittextWithCorners_elementHint)
            }
            if (attributes.hasValue(R.styleable.EdittextWithCorners_fieldDefaultColor)) {
                // Passes the colour resource id on, where the background treats 0 as "use the
                // default grey".
                viewBinding.formInputEtValueBackground.defaultColor = attributes.getResourceId(
                    R.styleable.EdittextWithCorners_fieldDefaultColor,
                    0
                )
            }
        } finally {
            attributes.recycle()
        }
        // The lambda's onFocusChangeListener is this container's own, so a focus listener set on
        // the outer view still receives the edit text's focus changes.
        viewBinding.formInputEtValue.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onFocusChangeListener?.onFocusChange(v, hasFocus)
            if (hasFocus) {
                // Reports focus gain with an empty string argument; focus loss is not reported to
                // the listener.
                listener?.onFocusGained("")
            }
            if (showMapIcon) {
                viewBinding.formInputIvMap.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
            viewBinding.formInputEtValueBackground.focused = hasFocus
            if (hideClearOnUnFocus) {
                viewBinding.formInputIvClean.visibility = if (hasFocus && viewBinding.formInputEtValue.text?.isNotEmpty() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        viewBinding.formInputIvClean.setOnClickListener {
            onCleanClicked()
        }
        viewBinding.formInputEtValue.addTextChangedListener(fieldTextWatcher)
        // The container, the background and the edit text all report clicks as the same element
        // click.
        viewBinding.mainContainer.setOnClickListener { listener?.onElementClicked() }
        viewBinding.formInputEtValueBackground.setOnClickListener { listener?.onElementClicked() }
        viewBinding.formInputEtValue.setOnClickListener { listener?.onElementClicked() }
        viewBinding.formInputIvMap.setOnClickListener { listener?.onMapClicked() }
    }

    fun getEditText() = viewBinding.formInputEtValue

    fun setError(error: Boolean) {
        viewBinding.formInputEtValueBackground.error = error
    }

    fun setText(value: String) {
        viewBinding.formInputEtValue.setText(value)
    }

    fun getText() = viewBinding.formInputEtValue.text

    /**
     * Does nothing for iconType values other than 0 and 1. With 0 the setText("") call runs the
     * text watcher before the listener's onCleanClicked.
     */
    private fun onCleanClicked() {
        when (iconType) {
            0 -> {
                viewBinding.formInputEtValue.setText("")
                listener?.onCleanClicked()
            }
            1 -> {
                // Flips the state first, so the eye icon and a masking transformation mean the
                // text is hidden, and eye_slash with no transformation means it is shown.
                showPass = !showPass
                if (showPass) {
                    viewBinding.formInputIvClean.setImageResource(R.drawable.eye)
                    viewBinding.formInputEtValue.transformationMethod = PasswordTransformationMethod()
                } else {
                    viewBinding.formInputIvClean.setImageResource(R.drawable.eye_slash)
                    viewBinding.formInputEtValue.transformationMethod = null
                }
            }
        }
    }

    /**
     * Replaces any filters already on the edit text, and the emoji filter only takes effect once
     * this is called. It is appended last, so setFilters(listOf(LengthFilter(10))) yields
     * [LengthFilter, noEmoji]. An empty list installs just the emoji filter.
     */
    fun setFilters(additionalFilters: List<InputFilter>) {
        val filters = mutableListOf(*additionalFilters.toTypedArray())
        filters.add(noEmojiInputFilter)
        viewBinding.formInputEtValue.filters = filters.toTypedArray()
    }
}
