package app.core;

/**
 * The target type that StringSerializer.fromString reads a value into.
 */
public class TypeInfo {
}
