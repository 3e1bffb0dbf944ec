package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

// Factory for creating ImageView targets based on the resource's class type.
public final class ImageTargetFactory {
    @NonNull
    public <Z> ImageTarget<Z> buildTarget(@NonNull ImageView view, @NonNull Class<Z> clazz) {
        // Return proper image target for supported requests.
        if (Bitmap.class.equals(clazz)) {
            return (ImageTarget<Z>) new BitmapImageTarget(view);
        }
        if (Drawable.class.isAssignableFrom(clazz)) {
            return (ImageTarget<Z>) new DrawableImageTarget(view);
        }

        throw new IllegalArgumentException("Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
}
