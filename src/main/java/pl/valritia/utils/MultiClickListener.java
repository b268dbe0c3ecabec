/*
 * Abstract click listener that calls fireAction once the given number of clicks arrive with no gap
 * longer than one second between any two of them.
 */
package pl.valritia.utils;

import android.view.View;

public abstract class MultiClickListener implements View.OnClickListener {

    private final long FAST_CLICKS_TIME = 1000;

    private int clicksNum;

    private long mStartTime = 0;
    private int mCurrentClick = 0;

    public abstract void fireAction();

    public MultiClickListener(int clicks) {
        clicksNum = clicks;
    }

    public void onClick(View v) {
        long now = System.currentTimeMillis();

        // The gap is measured from the previous click, not the first, so with clicks = 3, taps at
        // 0, 900 and 1800 ms fire; a 1001 ms gap restarts the count at one.
        if ((now - mStartTime) > FAST_CLICKS_TIME) {
            mCurrentClick = 1;
        } else {
            mCurrentClick++;
        }

        mStartTime = now;
        if (mCurrentClick >= clicksNum) {
            mCurrentClick = 0;
            fireAction();
        }
    }
}
