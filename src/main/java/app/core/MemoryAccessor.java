/*
 * Abstract accessor that clears or writes object fields addressed by a long offset, with two
 * shared static instances created at class load.
 */
package app.core;

public abstract class MemoryAccessor {
    public static final ListFieldAccessor unsafe = new ListFieldAccessor(0);
    public static final ListFieldMerger safe = new ListFieldMerger(0);

    public abstract void clearField(Object target, long offset);

    /**
     * Offset comes first here but second in clearField.
     */
    public abstract void putObjectField(long offset, Object target, Object value);
}
