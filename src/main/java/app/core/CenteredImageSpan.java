package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int i) {
        super(context, i);
        NullChecks.checkNotNullParameter(context, "context");
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        NullChecks.checkNotNullParameter(canvas, "canvas");
        NullChecks.checkNotNullParameter(charSequence, "text");
        NullChecks.checkNotNullParameter(paint, "paint");
        canvas.save();
        // Centres the drawable between top and bottom and ignores the baseline. For example, top
        // 0, bottom 40 and drawable height 20 give an offset of 10.
        canvas.translate(f, i3 + (i5 - i3) / 2 - getDrawable().getBounds().height() / 2);
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
