package app.core;

import io.netty.util.internal.ObjectUtil;

/**
 * Base of pools that hand out objects; newPool builds the recycling implementation.
 */
public abstract class ObjectPool<T> {
    /**
     * Get a new {@link Object} sourced from the pool.
     */
    public abstract T get();

    /**
     * Creates a newly allocated {@link ObjectPool} which will use {@code creator} to construct
     * {@link Object}s when needed.
     *
     * @param creator The {@link Creator} which is responsible for creating the {@link Object}s.
     * @return the {@link ObjectPool}.
     */
    public static <T> ObjectPool<T> newPool(final ObjectPool.Creator<T> creator) {
        // A null creator is rejected here, before any pool is built.
        return new RecyclingPool<>(ObjectUtil.checkNotNull(creator, "creator"));
    }

    /**
     * Creates new {@link Object}s that are aware of their {@link Releaser} when needed.
     */
    public interface Creator<T> {
        /**
         * Create a new {@link Object} which is aware of its {@link Releaser}.
         *
         * @param handle          the {@link Releaser} that is used to recycle the {@link Object}
         * @return the {@link Object}.
         */
        T newObject(Releaser<T> handle);
    }

    /** Hands an object back so that it can be reused. */
    public interface Releaser<T> {
        void recycle(T self);
    }

    public static final class RecyclingPool<T> extends ObjectPool<T> {

        private final ObjectRecycler<T> recycler;

        public RecyclingPool(final ObjectPool.Creator<T> creator) {
            // Adapts the creator to the recycler: the recycler's Handle is passed on as the
            // object's Releaser, so the object can hand itself back.
            recycler = new ObjectRecycler<T>() {
                @Override
                public T newObject(Handle<T> handle) {
                    return creator.newObject(handle);
                }
            };
        }

        @Override
        public T get() {
            return recycler.get();
        }
    }
}
