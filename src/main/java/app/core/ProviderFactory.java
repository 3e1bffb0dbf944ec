package app.core;

/** A dagger-style factory under the name some hand-written graphs give it. */
public interface ProviderFactory<T> extends Factory<T> {
}
