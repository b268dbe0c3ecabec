/*
 * Four-step slider for choosing one of the values 5 to 8. The user either drags the indicator or
 * taps one of the four number boxes. The touch listener moves the indicator while dragging, and on
 * release setNewX snaps it to a box. Both paths end in setBoxSelected, which stores currentBox,
 * colors the boxes, animates the indicator there and reports the matching value to the listener.
 * The box positions assume each box is as wide as the indicator, starting at offset.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import pl.valritia.R;

public class SliderRange extends MotionLayout {

    @BindView(R.id.sliderRange_indicator) View indicator;

    @BindViews({R.id.sliderRange_tv1,
            R.id.sliderRange_tv2,
            R.id.sliderRange_tv3,
            R.id.sliderRange_tv4})
    TextView[] nums;

    @BindColor(R.color.black) int blackColor;
    @BindColor(R.color.gray_16) int grayColor;
    @BindDimen(R.dimen.offset_xdefault) int offset;

    /**
     * Index i holds the value reported for box i.
     */
    private int[] values;
    /**
     * Horizontal distance between the indicator's left edge and the finger, captured on touch
     * down, so that the indicator keeps its grip point while dragging.
     */
    private float dX;
    private SliderRangeListener listener;
    int currentBox;

    public interface SliderRangeListener {
        void onNumSelected(int value);
    }

    public SliderRange(Context context) {
        super(context);
        // values must be set before init, because init calls setBoxSelected(0) and that calls
        // getSelectedValue.
        values = new int[]{5, 6, 7, 8};
        init(context, null);
    }

    public SliderRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        values = new int[]{5, 6, 7, 8};
        init(context, attrs);
    }

    public SliderRange(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        values = new int[]{5, 6, 7, 8};
        init(context, attrs);
    }

    public void setListener(SliderRangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns -1 for an index past the end of values. Otherwise box 2, for example, returns 7.
     */
    public int getSelectedValue() {
        if (currentBox < values.length)
            return values[currentBox];
        else return -1;
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_slider_range, this, true);
        ButterKnife.bind(this);

        indicator.setOnTouchListener(new OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = indicator.getX() - event.getRawX();
                        break;

                    case MotionEvent.ACTION_UP:
                        setNewX(indicator.getX());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // While dragging, every box turns gray and no box is highlighted until the
                        // finger is released.
                        Stream.of(nums).forEachIndexed((index, view) -> view.setTextColor(grayColor));
                        float newX = event.getRawX() + dX;
                        // A position at or beyond either limit is dropped, and the indicator stays
                        // at its last accepted x. Both limits are exclusive.
                        if (newX > offset && newX < getWidth() - offset - indicator.getWidth()) {
                            indicator.setX(newX);
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Tapping a box selects its index directly, without any dragging.
        Stream.of(nums).forEachIndexed((index, str) -> str.setOnClickListener(view -> setBoxSelected(index)));

        // This initial selection happens while listener is still null, so no callback fires for
        // it.
        setBoxSelected(0);
    }

    private void setNewX(float xFinal) {
        // re counts whole indicator widths past the offset and res is the remainder. With width
        // 100, x - offset = 260 gives box 3 and x - offset = 340 also gives box 3. The last box is
        // never exceeded.
        int re = (int) ((xFinal - offset) / indicator.getWidth());
        // The int cast truncates toward zero. With width 100 and x - offset = -30, re is 0 and res
        // is -30, so box 0 is chosen.
        int res = (int) (xFinal - offset - indicator.getWidth() * re);

        if (res > indicator.getWidth() / 2 && re < nums.length -1) {
            re++;
            setBoxSelected(re);
        } else {
            setBoxSelected(re);
        }

    }

    private void setBoxSelected(int num) {
        currentBox = num;

        Stream.of(nums).forEachIndexed((index, cm) -> {
            if (index == num) {
                cm.setTextColor(blackColor);
                cm.setClickable(false);
            } else {
                cm.setClickable(true);
                cm.setTextColor(grayColor);
            }
        });

        // Box n sits at n times the indicator width plus offset. For example, with width 100 and
        // offset 16, box 2 is at 216, which setNewX maps back to box 2.
        indicator.animate().x(num * indicator.getWidth() + offset).setDuration(20).start();

        // The listener is called on every selection, including when the same box is chosen again.
        if (listener != null)
            listener.onNumSelected(getSelectedValue());
    }

}
