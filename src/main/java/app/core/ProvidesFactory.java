package app.core;

/** Another name of dagger's Factory, see {@link Factory}. */
public interface ProvidesFactory<T> extends Factory<T> {
}
