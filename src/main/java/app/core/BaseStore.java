package app.core;

/**
 * A store whose entries are read by index.
 */
public interface BaseStore {
    Object get(int index);
}
