/*
 * Animator listener that hands the pin view's current text to its digitCompleteListener when an
 * animation ends; the cancel, repeat and start callbacks do nothing.
 */
package app.core;

import android.animation.Animator;

public final class PinAnimatorListener implements Animator.AnimatorListener {
    public final PinEntryView pinView;

    public PinAnimatorListener(PinEntryView pinView) {
        this.pinView = pinView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        PinEntryView pinView = this.pinView;
        // Android's Animator also calls onAnimationEnd after a cancel, so the pin is reported then
        // too; digitCompleteListener is read without a null check and must be set before the
        // animation ends.
        pinView.digitCompleteListener.onPinEntered(pinView.getText());
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
