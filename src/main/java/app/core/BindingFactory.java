package app.core;

/** Another name of dagger's Factory, see {@link Factory}. */
public interface BindingFactory<T> extends Factory<T> {
}
