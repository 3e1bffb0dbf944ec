/*
 * Runs a button's fill animation in two steps, chosen by the action code. Step 0 creates an
 * animator from 0 to the button's width and sets the fill's start edge. Step 1 links that animator
 * to the fill rectangle and starts it. Step 1 does nothing unless step 0 ran first.
 */
package app.core;

import android.animation.ValueAnimator;

import cab.snapp.snappuikit.FillingAnimatorListener;
import cab.snapp.snappuikit.SnappButton;

/**
 * Posted by SnappButton once it is laid out: action 0 builds the filling animator over the
 * button's width, action 1 starts the filling from the initial passed duration.
 */
public final class ProgressRunnable implements Runnable {
    public final SnappButton button;
    public final int action;

    public ProgressRunnable(SnappButton button, int action) {
        this.button = button;
        this.action = action;
    }

    @Override
    public void run() {
        final SnappButton button = this.button;
        if (action == 0) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, button.getWidth());
            animator.setDuration(button.fillingDuration);
            animator.addListener(new FillingAnimatorListener(button));
            button.animator = animator;
            // Right-to-left fills grow leftwards from the right edge, so they start at the width;
            // all other fills start at 0.
            button.fillingStart = button.fillingDirection == SnappButton.RIGHT_TO_LEFT ? button.getWidth() : 0;
            button.cornerRadius = button.getCornerRadius();
            return;
        }
        ValueAnimator animator = button.animator;
        if (animator == null || button.fillRect == null) {
            return;
        }
        animator.addUpdateListener(animation -> {
            float filled = (float) animation.getAnimatedValue();
            if (button.fillingDirection == SnappButton.RIGHT_TO_LEFT) {
                // For example, with a width of 200 and 50 filled, the rectangle spans 150 to 200
                // right-to-left, or 0 to 50 otherwise.
                button.fillRect.set(button.fillingStart - filled, 0f, button.fillingStart, button.getHeight());
            } else {
                button.fillRect.set(0f, 0f, filled, button.getHeight());
            }
            button.invalidate();
        });
        animator.start();
        // Setting the play time after start jumps ahead, so a partly finished fill resumes at that
        // point instead of starting over.
        animator.setCurrentPlayTime(button.initialPassedDuration);
    }
}
