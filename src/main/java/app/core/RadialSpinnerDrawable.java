/*
 * Lays out a spinner drawable's children in a ring. onBoundsChange gives every child the same box,
 * centered horizontally at the top of the square bounds. drawChild rotates the canvas around the
 * center by an equal share of 360 degrees per child before drawing that child.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class RadialSpinnerDrawable extends ChildAnimationSet {

    @Override
    public void drawChild(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            ChildAnimation child = getChildAt(i);
            int saveCount = canvas.save();

            // The angle uses integer math: 12 children give steps of 30 degrees, while 7 children
            // give 0, 51, 102 and so on, because 360 * i / 7 truncates.
            canvas.rotate(360 * i / getChildCount(), getBounds().centerX(), getBounds().centerY());
            child.draw(canvas);

            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect rect = clipSquare(bounds);

        // Example: width 360 with 12 children gives pi times 360 / 3.6 / 12, about 26.18,
        // truncated to 26, so each box is 52 by 52.
        int childRadius = (int) (Math.PI * rect.width() / 3.6f / getChildCount());
        int childLeft = rect.centerX() - childRadius;
        int childRight = rect.centerX() + childRadius;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setDrawBounds(childLeft, rect.top, childRight, rect.top + childRadius * 2);
        }
    }
}
