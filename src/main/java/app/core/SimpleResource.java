package app.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

/**
 * A simple {@link Resource} implementation that wraps an object that does not need to
 * be recycled.
 *
 * @param <T> The type of data returned by this wrapper.
 */
public class SimpleResource<T> implements Resource<T> {
    public final T value;

    public SimpleResource(@NonNull T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // The unchecked cast is needed because getClass returns the runtime class, which may be a
        // subclass of T.
        @SuppressWarnings("unchecked")
        Class<T> result = (Class<T>) value.getClass();
        return result;
    }

    @Override
    public final int getSize() {
        // Always reports 1, whatever the wrapped value holds.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
