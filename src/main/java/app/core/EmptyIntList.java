/*
 * Shared empty IntList whose size is always 0 and whose get throws IndexOutOfBoundsException for
 * every index.
 */
package app.core;

public final class EmptyIntList implements IntList {
    public static final EmptyIntList EMPTY = new EmptyIntList();

    private EmptyIntList() {
    }

    @Override
    public boolean equals(Object obj) {
        // Equals any IntList of size 0, not only this instance. The hashCode of 1 matches
        // java.util.List's hash for an empty list.
        return obj == this || ((obj instanceof IntList) && ((IntList) obj).size() == 0);
    }

    @Override // app.core.IntList
    public int get(int i) {
        throw new IndexOutOfBoundsException("Empty int list");
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override // app.core.IntList
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
