package app.core;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Providers;

/**
 * dagger's DoubleCheck under the names the hand-written components use: provider() memoizes the
 * first value of the wrapped provider, lazy() hands it out as a dagger.Lazy.
 */
public class Lazies<T> implements dagger.internal.Factory<T>, Lazy<T> {
    private final dagger.internal.Provider<T> delegate;

    Lazies(javax.inject.Provider<T> provider) {
        this.delegate = DoubleCheck.provider(Providers.asDaggerProvider(provider));
    }

    @Override
    public T get() {
        return delegate.get();
    }

    public static <T> Lazies<T> provider(javax.inject.Provider<T> provider) {
        return provider instanceof Lazies ? (Lazies<T>) provider : new Lazies<>(provider);
    }

    public static <T> Lazy<T> lazy(javax.inject.Provider<T> provider) {
        return provider instanceof Lazy ? (Lazy<T>) provider : new Lazies<>(provider);
    }
}
