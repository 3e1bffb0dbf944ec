/*
 * Provides one shared read-only list with no elements, plus a matching singleton spliterator and
 * list iterator. Reads report absence: get and next throw, and the index searches return -1. The
 * callback and array methods still reject null arguments through Checks.
 */
package app.core;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class EmptyList implements ReadOnlyList<Object> {
    public static final EmptyList EMPTY = new EmptyList();
    public static final Object[] EMPTY_ARRAY = new Object[0];

    private EmptyList() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal to any List of size 0, whatever its class, as the List contract requires.
        return other instanceof List && ((List<?>) other).size() == 0;
    }

    @Override
    public void forEach(Consumer<? super Object> consumer) {
        // Runs no callback, but still rejects a null consumer.
        Checks.notNull(consumer, "Consumer");
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list");
    }

    @Override
    public int hashCode() {
        // 1 is the List hash of an empty list, since that hash starts at 1 and folds in no
        // elements. This keeps equal lists with equal hashes.
        return 1;
    }

    @Override
    public int indexOf(Object element) {
        return -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        return -1;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Spliterator<Object> spliterator() {
        return EmptySpliterator.INSTANCE;
    }

    @Override
    public Object[] toArray() {
        // The shared array has length zero, so it has no slots to change, and handing it out is
        // harmless.
        return EMPTY_ARRAY;
    }

    @Override
    public String toString() {
        return "[]";
    }

    @Override
    public ReadOnlyList<Object> subList(int fromIndex, int toIndex) {
        // Validates the range against size 0, then returns this same instance rather than a new
        // view.
        Checks.indexRange(fromIndex, toIndex, 0);
        return this;
    }

    @Override
    public <T> T[] toArray(T[] array) {
        Checks.notNull(array, "Array");
        // Following the Collection contract, the slot just past the last element is set to null
        // when the array has room. With no elements, that slot is index 0.
        if (array.length > 0) {
            array[0] = null;
        }
        return array;
    }

    @Override
    public ReadOnlyList.ReadOnlyListIterator<Object> listIterator(int index) {
        // Validates the cursor against size 0 before returning the shared iterator.
        Checks.cursorIndex(index, 0);
        return EmptyListIterator.INSTANCE;
    }

    public static final class EmptySpliterator implements Spliterator<Object> {
        public static final EmptySpliterator INSTANCE = new EmptySpliterator();

        private EmptySpliterator() {
        }

        @Override
        public int characteristics() {
            // DISTINCT | ORDERED | SIZED | NONNULL | IMMUTABLE | SUBSIZED
            return 17745;
        }

        @Override
        public long estimateSize() {
            return 0L;
        }

        @Override
        public void forEachRemaining(Consumer<? super Object> consumer) {
            Checks.notNull(consumer, "Consumer");
        }

        @Override
        public long getExactSizeIfKnown() {
            return 0L;
        }

        @Override
        public boolean tryAdvance(Consumer<? super Object> consumer) {
            Checks.notNull(consumer, "Consumer");
            return false;
        }

        @Override
        public Spliterator<Object> trySplit() {
            // Null means this spliterator cannot be split.
            return null;
        }
    }

    public static final class EmptyListIterator implements ReadOnlyList.ReadOnlyListIterator<Object> {
        public static final EmptyListIterator INSTANCE = new EmptyListIterator();

        private EmptyListIterator() {
        }

        @Override
        public void forEachRemaining(Consumer<? super Object> action) {
            Checks.notNull(action, "Consumer");
        }

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public boolean hasPrevious() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }

        @Override
        public int nextIndex() {
            // With the cursor at position 0, the next index is 0 and the previous index is -1.
            return 0;
        }

        @Override
        public Object previous() {
            throw new NoSuchElementException();
        }

        @Override
        public int previousIndex() {
            return -1;
        }
    }
}
