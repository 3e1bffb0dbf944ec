package app.core;

/** Another name of {@link Lazies} (dagger's DoubleCheck). */
public final class OT<T> extends Lazies<T> {
    private OT(javax.inject.Provider<T> provider) {
        super(provider);
    }
}
