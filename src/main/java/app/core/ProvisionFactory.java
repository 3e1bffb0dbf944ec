package app.core;

/** Another name of dagger's Factory, see {@link Factory}. */
public interface ProvisionFactory<T> extends Factory<T> {
}
