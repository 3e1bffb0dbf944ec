package app.core;

/** Another name of {@link Preconditions} (dagger's). */
public final class ComponentPreconditions extends Preconditions {
}
