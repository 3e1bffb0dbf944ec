package app.core;

/** Another name of {@link Preconditions} (dagger's). */
public final class ProvisionChecks extends Preconditions {
}
