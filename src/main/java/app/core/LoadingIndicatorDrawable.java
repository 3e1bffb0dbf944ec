/*
 * Draws two pulsing circles along the right side of a square area while the whole drawable spins.
 * onCreateChild supplies the circles in a fixed order, and onBoundsChange and onChildCreated rely
 * on that order by index.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

public final class LoadingIndicatorDrawable extends ChildAnimationSet {

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        Rect square = clipSquare(rect);
        // Each circle gets a box 0.6 of the square's width. For a square (0,0,100,100), child 0
        // gets (40,0,100,60) and child 1 gets (40,40,100,100), so the two boxes overlap by 20.
        int i = (int) (square.width() * 0.6f);
        int size = (int) (square.width() * 0.6f);
        getChildAt(0).setDrawBounds(square.right - size, square.top, square.right, square.top + i);
        ChildAnimation childAt = getChildAt(1);
        int left = square.right - size;
        int bottom = square.bottom;
        childAt.setDrawBounds(left, bottom - i, square.right, bottom);
    }

    @Override
    public void onChildCreated(ChildAnimation... children) {
        super.onChildCreated(children);
        // This delay is half of the 2000 pulse length, so the second circle reaches full size
        // while the first is back at scale 0.
        children[1].setAnimationDelay(1000);
    }

    @Override
    public final ValueAnimator onCreateAnimation() {

        float[] fractions = {0.0f, 1.0f};

        return new SpriteAnimatorBuilder(this)
                .rotate(fractions, 0, 360)
                .duration(2000)
                .interpolator(new LinearInterpolator())
                .build();
    }

    @Override
    public final ChildAnimation[] onCreateChild() {
        return new ChildAnimation[]{new PulsingCircle(), new PulsingCircle()};
    }

    public final class PulsingCircle extends CircleChildAnimation {

        public PulsingCircle() {
            // Starts at scale 0, so the circle has no size until its pulse begins.
            setScale(0.0f);
        }

        @Override
        public final ValueAnimator onCreateAnimation() {
            float[] fractions = {0.0f, 0.5f, 1.0f};
            Float[] scales = {Float.valueOf(0.0f), Float.valueOf(1.0f), Float.valueOf(0.0f)};
            return new SpriteAnimatorBuilder(this)
                    .scale(fractions, scales)
                    .duration(2000)
                    .easeInOut(fractions)
                    .build();
        }
    }
}
