package app.core;

/**
 * A read-only list of ints: its size and the value at an index.
 */
public interface IntList {
    int get(int i);

    int size();
}
