/*
 * Mirrors a SnappButton's filling animation state onto that button: a start clears
 * fillingFinished, and an end marks it finished, clears animationRunning and notifies the button's
 * fillingListener when one is set.
 */
package cab.snapp.snappuikit;

import android.animation.Animator;

import app.core.FillingListener;

public final class FillingAnimatorListener implements Animator.AnimatorListener {

    public final SnappButton button;

    public FillingAnimatorListener(SnappButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.button.fillingFinished = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SnappButton button = this.button;
        button.fillingFinished = true;
        button.animationRunning = false;
        FillingListener listener = button.fillingListener;
        if (listener != null) {
            listener.finished();
        }
    }

    /**
     * ValueAnimator.cancel also calls onAnimationEnd afterwards, so a cancelled fill still ends up
     * marked finished.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        /*Nothing*/
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        /*Nothing*/
    }
}
