package app.core;

/** Another name of {@link Lazies} (dagger's DoubleCheck). */
public final class DoubleCheck<T> extends Lazies<T> {
    private DoubleCheck(javax.inject.Provider<T> provider) {
        super(provider);
    }
}
