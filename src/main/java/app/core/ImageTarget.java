/*
 * Receives a loaded resource of type R. It covers the load start, clear, failure and ready events,
 * the lifecycle hooks from Listener, the request the target is bound to, and size reporting
 * through TargetSizeCallback.
 */
package app.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Recipient of a loaded resource.
 *
 * @param <R> the type of resource that this target will receive.
 */
public interface ImageTarget<R> extends Listener {

    /**
     * Integer.MIN_VALUE is a value no real pixel dimension takes, so it can be told apart from any
     * actual width or height.
     */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onLoadStarted(@Nullable final Drawable placeholder);

    void onLoadCleared(@Nullable final Drawable placeholder);

    void onLoadFailed(@Nullable final Drawable errorDrawable);

    void onResourceReady(@NonNull final R resource, @Nullable final ResourceTransition<? super R> transition);

    @Override
    void onDestroy();

    @Override
    void onStart();

    @Override
    void onStop();

    @Nullable
    LoadRequest getRequest();

    void setRequest(@Nullable final LoadRequest request);

    /**
     * The size comes back through the callback, not as a return value. removeCallback withdraws a
     * callback given here.
     */
    void getSize(@NonNull final TargetSizeCallback cb);

    void removeCallback(@NonNull final TargetSizeCallback cb);
}
