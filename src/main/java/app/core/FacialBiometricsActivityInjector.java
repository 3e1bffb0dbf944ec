package app.core;

/**
 * Base of everything a unit's component fills through Inject besides the interactor: the second
 * Inject overload of {@link Component2} takes it.
 */
public abstract class FacialBiometricsActivityInjector {
}
