/*
 * Four-position selector: a draggable indicator snaps onto one of four number labels, and its
 * position maps to an integer from values. Construction inflates the layout, caches the indicator,
 * labels, offset and two colors, and applies attributes. It then wires drag and tap handling and
 * selects position 0. A drag grays every label and moves the indicator within the offset bounds;
 * on release, setNewX snaps it to a box. A tap selects that label's box. Taps and drags report the
 * chosen value to the listener, while setSelectedValue moves the indicator without reporting.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.res.ResourcesCompat;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import pl.valritia.R;
import pl.valritia.databinding.ViewSliderRangeBinding;

public class SliderRange extends MotionLayout {

    private View indicator;
    private SliderRangeListener listener;
    /**
     * Gap between the indicator's left edge and the touch point at the start of a drag. It is kept
     * so the indicator does not jump under the finger.
     */
    private float dX;
    /**
     * Left inset in pixels of box 0. Box n sits at n times the first label's width plus this
     * offset.
     */
    private int offset;
    /**
     * Index of the selected box, used for both nums and values; written only by setBoxSelected.
     */
    int currentBox;
    /**
     * The sliderValues attribute can override these values. Extra entries are ignored and a
     * shorter array keeps the remaining defaults.
     */
    private final int[] values = {5,6,7,8};

    /**
     * The four labels, in the same order as values.
     */
    TextView[] nums;
    private int blackColor;
    private int grayColor;
    private ViewSliderRangeBinding binding;

    public SliderRange(Context context) {
        super(context);
        init(context, null);
    }

    public SliderRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SliderRange(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public int getSelectedValue() {
        // Maps the selected box to its value, or returns -1 when the index lies past the end of
        // values.
        return (currentBox < values.length) ? values[currentBox] : -1;
    }

    private void init(Context context, AttributeSet attrs) {
        binding = ViewSliderRangeBinding.inflate(LayoutInflater.from(context), this, true);

        bindView();
        initAttr(context, attrs);

        indicator.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used, so the stored gap stays valid while the
                    // indicator itself moves.
                    dX = indicator.getX() - event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE: //change colors
                    Stream.of(nums).forEachIndexed((index, item) -> item.setTextColor(grayColor));
                    float newX = event.getRawX() + dX;
                    // The move is ignored, not clamped, once the new left edge would reach the
                    // offset, or would leave less than one label width at the right end.
                    if (newX > offset && newX < getWidth() - offset - nums[0].getWidth()) {
                        indicator.setX(newX);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Release or cancel snaps the indicator to a box and recolors the labels that
                    // the move step grayed.
                    setNewX(indicator.getX());
                    break;
                default:
                    // Other actions are left unhandled by returning false.
                    return false;
            }
            return true;
        });

        // Each label tap selects its own box, with animation and a listener call.
        Stream.of(nums).forEachIndexed((index, item) -> item.setOnClickListener(v -> {
            setBoxSelected(index);
        }));
        // Box 0 is selected at start. The listener is still null during construction, so nothing
        // is reported.
        setBoxSelected(0);
    }

    private void initAttr(Context ctx, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.SliderRange);
            int textSize = 0;
            // The text size is in px. The entries are the label texts: only the first four are
            // used, and the size applies only to the first label.
            if (a.hasValue(R.styleable.SliderRange_android_textSize)) {
                textSize = a.getDimensionPixelSize(R.styleable.SliderRange_android_textSize, 0);
            }
            if (a.hasValue(R.styleable.SliderRange_android_entries)) {
                int finalTextSize = textSize;
                Stream.of(a.getTextArray(R.styleable.SliderRange_android_entries)).forEachIndexed((index, item) -> {
                    if (index < nums.length) {
                        TextView tv = nums[index];
                        tv.setText(item);
                        if (index == 0 && finalTextSize > 0) {
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);
                        }
                    }
                });
            }

            if (a.hasValue(R.styleable.SliderRange_sliderValues)) {
                // sliderValues must be an integer-array resource id.
                int[] arrayInt = getResources().getIntArray(a.getResourceId(R.styleable.SliderRange_sliderValues, 0));
                if (arrayInt != null) {
                    IntStream.of(arrayInt)
                            .boxed()
                            .forEachIndexed((i, value) -> {
                                if (i < values.length) {
                                    values[i] = value;
                                }
                            });
                }
            }

            a.recycle();
        }
    }

    private void setNewX(float x) {
        final int centralVal = nums[0].getWidth();
        // Whole boxes passed plus the remainder; over half a box rounds up unless already on the
        // last box. With a width of 100 and an offset of 16, x = 176 selects box 2 and x = 156
        // selects box 1.
        int mod = (int) ((x - offset) / centralVal);
        int val = (int) (x - offset - mod * centralVal);
        if (val > (centralVal / 2) && mod < (nums.length - 1)) {
            setBoxSelected(mod + 1);
        } else {
            setBoxSelected(mod);
        }
    }

    public void setSelectedValue(int selectedValue) {
        // Finds the first index holding selectedValue. A value not in values leaves the selection
        // unchanged, and the listener is not called either way.
        int selIdx = IntStream.of(values).boxed().toList().indexOf(selectedValue);
        if (selIdx >= 0)
            setBoxSelected(selIdx, false);
    }

    /**
     * Path used for user actions and the initial selection: it moves with animation, then reports
     * the new value.
     */
    private void setBoxSelected(int box) {
        setBoxSelected(box, true);
        if (listener != null) {
            listener.onNumSelected(getSelectedValue());
        }
    }

    private void setBoxSelected(int boxNumber, boolean animate) {
        currentBox = boxNumber;
        // Box positions use the first label's width for every box.
        final int centralVal = nums[0].getWidth();

        if (animate) {
            // A 20 ms animation to x = box * width + offset. For example, box 2 with a width of
            // 100 and an offset of 16 lands at 216.
            indicator.animate()
                    .x(currentBox * centralVal + offset)
                    .setDuration(20)
                    .start();
        } else {
            // Posted to the indicator's queue, so the move runs after work already queued, such as
            // a pending layout. The width used was read before posting.
            indicator.post(() -> {
                indicator.setX(currentBox * centralVal + offset);
            });
        }

        Stream.of(nums).forEachIndexed((index, item) -> {
            if (index == boxNumber) {
                item.setTextColor(blackColor);
                // The selected label stops taking clicks, so tapping it again does nothing; the
                // other labels stay clickable.
                item.setClickable(false);
            } else {
                item.setClickable(true);
                item.setTextColor(grayColor);
            }
        });
    }

    private void bindView() {
        indicator = binding.sliderRangeIndicator;
        // Read before any positioning, because the drag bounds and box positions all use it.
        offset = getResources().getDimensionPixelOffset(R.dimen.offset_xdefault);
        nums = new TextView[4];
        nums[0] = binding.sliderRangeTv1;
        nums[1] = binding.sliderRangeTv2;
        nums[2] = binding.sliderRangeTv3;
        nums[3] = binding.sliderRangeTv4;
        blackColor = ResourcesCompat.getColor(getResources(), R.color.black, getContext().getTheme());
        grayColor = ResourcesCompat.getColor(getResources(), R.color.gray_16, getContext().getTheme());
    }

    public void setListener(SliderRangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the value of a box chosen by tap or drag, or by the initial selection. It is not
     * called for setSelectedValue.
     */
    public interface SliderRangeListener {
        void onNumSelected(int num);
    }
}
