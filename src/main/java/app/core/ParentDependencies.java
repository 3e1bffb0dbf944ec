package app.core;

/**
 * The app-wide report component as the units' components take it (their "parent dependencies");
 * see {@link CoreComponentHolder}.
 */
public interface ParentDependencies {
}
