/*
 * Named presets of four fragment transition animations (enter, exit, pop enter and pop exit). Each
 * preset is turned into a SwapParams.Builder for the fragment swapper, and callers can keep
 * chaining builder calls on the result.
 */
package pl.valritia.utils;

import androidx.annotation.AnimRes;

import pl.valritia.R;
import pl.melraro.managers.fragmentsswapper.SwapParams;

public enum SwapParamsType {
    ENTER_FROM_RIGHT(R.anim.mslide_right_in, R.anim.mslide_left_out, R.anim.mslide_right_out, R.anim.mslide_left_in),
    ENTER_FROM_BOTTOM(R.anim.mslide_down_in, R.anim.no_slide, R.anim.mslide_down_out, R.anim.no_slide),
    NO_ANIMATION(R.anim.no_slide, false),
    NO_ANIMATION_FAST(R.anim.no_slide_fast, false),
    ENTER_FROM_RIGHT_OLD_NO_SLIDE(R.anim.mslide_right_in, R.anim.no_slide, R.anim.mslide_right_out, R.anim.no_slide),
    ;

    /**
     * Uses one animation resource for all four transitions; the two NO_ANIMATION presets use this
     * constructor with animate set to false.
     */
    SwapParamsType(@AnimRes int animResId, boolean animate) {
        this.enter = animResId;
        this.exit = animResId;
        this.popEnter = animResId;
        this.popExit = animResId;
        this.anim = animate;
    }

    SwapParamsType(@AnimRes int enterAnimResId, @AnimRes int exitAnimResId, @AnimRes int popEnterAnimResId,
                   @AnimRes int popExitAnimResId) {
        this.enter = enterAnimResId;
        this.exit = exitAnimResId;
        this.popEnter = popEnterAnimResId;
        this.popExit = popExitAnimResId;
    }

    private int enter;
    private int exit;
    private int popEnter;
    private int popExit;
    private boolean anim;


    /**
     * Returns a new builder on each call, so one caller's changes do not affect another's.
     */
    public SwapParams.Builder getBuilder() {
        return new SwapParams.Builder().
                enterAnimResId(enter).
                exitAnimResId(exit).
                popExitAnimResId(popEnter).
                popEnterAnimResId(popExit).
                animate(anim);
    }

}
