package app.core;

/**
 * Enum-like type identified by a numeric id and a name.
 */
public interface EnumLike<T extends EnumLike<T>> extends Comparable<T> {
    /**
     * Together with name(), this identifies a value. Ordering comes from Comparable.
     */
    int id();

    String name();
}
