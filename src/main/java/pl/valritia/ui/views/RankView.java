/*
 * Draws a row of star icons showing a rating against a maximum, with each star empty, half or
 * full. Attributes set the star drawable, spacing, maximum, star count and starting rating. Each
 * setter stores a changed value and invalidates the view so onDraw repaints. onDraw sizes the
 * stars to fit the padded area and centers the row. For each star it sets the drawable's state
 * from getStateForStar and draws the matching current layer.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import pl.valritia.R;
import pl.valritia.utils.RoundingUtils;

public class RankView extends View {

    private int mStarResId;
    private Drawable mStartDrawable;

    private int mStarsNumber;
    private double mRank;
    private double mMaxRank;

    private float mDivider;

    public RankView(Context context) {
        super(context);
        initView(null, 0);
    }

    public RankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public RankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyle) {

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RankView, 0, 0);
        try {
            // Space between stars in pixels, taken from the divider height attribute.
            mDivider = a.getDimensionPixelSize(R.styleable.RankView_android_dividerHeight, 0);
            mStarResId = a.getResourceId(R.styleable.RankView_starIcon, 0);
            // starIcon must name a stateful drawable that reacts to star_empty, star_half and
            // star_full.
            mStartDrawable = mStarResId != 0 ? getResources().getDrawable(mStarResId) : null;

            // Defaults when attributes are absent are a maximum of 5, 5 stars and a rating of 3.5.
            setMaxRank(a.getFloat(R.styleable.RankView_maxRank, 5f));
            setNumStarts(a.getInt(R.styleable.RankView_android_numStars, 5));
            setRank(a.getFloat(R.styleable.RankView_rank, 3.5f));
        } finally {
            a.recycle();
        }
    }

    public void setMaxRank(float maxRank) {
        if (mMaxRank != maxRank) {
            mMaxRank = maxRank;
            invalidate();
        }
    }

    public void setRank(double rank) {
        if (mRank != rank) {
            // The stored rank is the value returned by roundRank, so getRank may differ from the
            // argument passed in.
            mRank = RoundingUtils.roundRank(rank);
            invalidate();
        }
    }

    public void setNumStarts(int numStarts) {

        if (mStarsNumber != numStarts) {
            mStarsNumber = numStarts;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a star drawable the view draws nothing beyond its background.
        if (mStartDrawable == null) {
            return;
        }

        Rect canvasRect = canvas.getClipBounds();

        final int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // Stars are square and first sized to the full padded height. For example, 5 stars at
        // height 40 with a divider of 8 need 5*40 + 4*8 = 232 px.
        float totalWidthNeeded = mStarsNumber * availableHeight + (mStarsNumber - 1) * mDivider;
        float starSize;
        // When the row is wider than the space, stars shrink so that stars plus dividers fill the
        // width exactly. At a width of 200 in the example above, the size becomes (200 - 32) / 5 =
        // 33.6.
        if (availableWidth < totalWidthNeeded) {
            totalWidthNeeded = availableWidth;
            starSize = (availableWidth - (mStarsNumber - 1) * mDivider) / mStarsNumber;
        } else {
            starSize = availableHeight;
        }

        // Half the leftover width goes before the first star, which centers the row. The leftover
        // is 0 when the stars were shrunk.
        float currentX = canvasRect.left + getPaddingLeft() + (availableWidth - totalWidthNeeded) / 2f;

        float currentY = canvasRect.top + getPaddingTop();
        // Shrunk stars are also centered vertically within the padded height.
        if (starSize < availableHeight) {
            currentY += (availableHeight - starSize) / 2f;
        }

        for (int i = 0; i < mStarsNumber; i++) {
            // One drawable serves every star. Setting the state picks a layer, and getCurrent
            // returns that layer so it can be bounded and drawn.
            mStartDrawable.setState(getStateForStar(i));
            Drawable currentStar = mStartDrawable.getCurrent();
            currentStar.setBounds((int) currentX, (int) currentY,
                    (int) (currentX + starSize), (int) (currentY + starSize));
            currentX += mDivider + starSize;
            currentStar.draw(canvas);
        }
    }

    /**
     * Per-instance state sets, each holding the one custom state attribute that selects a star
     * look.
     */
    private final int[] STATE_EMPTY = {R.attr.star_empty};
    private final int[] STATE_HALF = {R.attr.star_half};
    private final int[] STATE_FULL = {R.attr.star_full};

    private int[] getStateForStar(int starIndex) {
        double averageRank = mMaxRank / mStarsNumber;
        // Each star covers maxRank / starCount points and turns half at its midpoint and full at
        // its end. With a maximum of 5 over 5 stars and a rank of 3.5, stars 0 to 2 are full. Star
        // 3 is half, because 3.5 is not below 3.5 but is below 4. Star 4 is empty, because 3.5 is
        // below 4.5.
        if (mRank < (averageRank / 2d) + (starIndex * averageRank)) {
            return STATE_EMPTY;
        } else if (mRank >= (starIndex + 1) * averageRank) {
            return STATE_FULL;
        } else {
            return STATE_HALF;
        }
    }

    public double getMaxRank() {
        return mMaxRank;
    }

    public double getRank() {
        return mRank;
    }
}
