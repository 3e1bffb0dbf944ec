/*
 * Lets a pooled bitmap resource be handed out as a BitmapDrawable. The Resources are stored next
 * to the wrapped bitmap resource, and each get() builds a drawable from the two. Size,
 * initialization and recycling go straight to the wrapped resource. The static obtain methods are
 * the entry points: the nullable overload returns null when there is no bitmap resource, and the
 * deprecated overloads first wrap a raw Bitmap through BitmapResource.obtain with a bitmap pool.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    public final Resource<Bitmap> bitmapResource;
    public final Resources resources;

    @Deprecated
    public static BitmapDrawableResource obtain(Resources resources, BitmapPool bitmapPool, Bitmap bitmap) {
        // If BitmapResource.obtain gives null, the inner obtain returns null and the cast passes
        // that null through.
        return (BitmapDrawableResource) obtain(resources, BitmapResource.obtain(bitmap, bitmapPool));
    }

    public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> resource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(resource);
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    @NonNull
    public BitmapDrawable get() {
        // Every call makes a new BitmapDrawable from whatever the wrapped resource returns, so
        // callers never share one drawable instance.
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }

    @Override
    public int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        Resource<Bitmap> resource = this.bitmapResource;
        // Initialization is optional: a wrapped resource that does not implement Initializable is
        // left alone, and the call does nothing.
        if (resource instanceof Initializable) {
            ((Initializable) resource).initialize();
        }
    }

    @Override
    public void recycle() {
        this.bitmapResource.recycle();
    }

    @Nullable
    public static Resource<BitmapDrawable> obtain(@NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
        // This null check lets callers chain obtain calls without checking first; a missing bitmap
        // resource becomes a missing drawable resource.
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @Deprecated
    public static BitmapDrawableResource obtain(Context context, Bitmap bitmap) {
        return (BitmapDrawableResource) obtain(context.getResources(), BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool()));
    }
}
