package app.core;

/** Another name of {@link FacialBiometricsActivityInjector}, the base that data providers extend. */
public abstract class BaseInjectable extends FacialBiometricsActivityInjector {
}
