/*
 * Holds a Drawable as a resource, reporting its runtime class and a size estimate in bytes, with
 * nothing to free on recycle.
 */
package app.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableResourceTarget extends ResourceHolder<Drawable> {
    public DrawableResourceTarget(Drawable drawable) {
        super(drawable);
    }

    @Override
    @NonNull
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) resource.getClass();
    }

    @Override
    public int getSize() {
        Drawable drawable = this.resource;
        // Four bytes per pixel: a 10 by 20 drawable gives 800; a zero or negative product is
        // raised to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
