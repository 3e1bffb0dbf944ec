/*
 * Draws an image span centered vertically in its line's top-to-bottom box instead of on the
 * baseline. Only drawing is overridden, so the span's width and height still come from ImageSpan.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Saving and restoring keeps the translation from shifting any text drawn after this span.
        canvas.save();
        // The baseline y is ignored; with top 0, bottom 40 and a 20-pixel drawable the offset is 0
        // + 20 - 10 = 10, and integer division drops any odd half pixel.
        canvas.translate(x, top + (bottom - top) / 2 - getDrawable().getBounds().height() / 2);
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
