package app.core;

/** Another name of dagger's Factory, see {@link Factory}. */
public interface b50<T> extends Factory<T> {
}
