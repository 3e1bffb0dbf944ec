package app.core;

/** The settings a map engine is made with. */
public abstract class MapOptions {
}
