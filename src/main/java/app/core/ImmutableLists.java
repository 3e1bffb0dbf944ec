package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

public final class ImmutableLists {

    private ImmutableLists() {
    }

    /**
     * Copies go through of(E...), so copies of three or more elements throw on any null element,
     * and later changes to the source never reach the copy.
     */
    public static <E> List<E> copyOf(Collection<? extends E> collection) {
        boolean ready = ImmutableCollectionsCompat.READY;
        // SmallList and null-free RegularList instances are returned as they are; anything else is copied.
        return !(collection instanceof ImmutableCollectionsCompat.SmallList)
                && (!(collection instanceof ImmutableCollectionsCompat.RegularList)
                        || ((ImmutableCollectionsCompat.RegularList<?>) collection).allowNulls)
                ? of((E[]) collection.toArray()) : (List) collection;
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of() {
        // Every call returns the one shared EMPTY instance. The unchecked cast cannot fail at
        // runtime because generic types are erased.
        return (List<E>) ImmutableCollectionsCompat.EMPTY;
    }

    /**
     * Replaces each element in place through the list's own ListIterator, so the list must support
     * set(). Both arguments are checked before any element is read, and an empty list never calls
     * the operator.
     */
    public static <E> void replaceAll(List<E> list, UnaryFunction<E> operator) {
        Checks.requireNonNull(list);
        Checks.requireNonNull(operator);
        ListIterator<E> iterator = list.listIterator();
        while (iterator.hasNext()) {
            // next() must run before set(), because set() replaces the element that next() last
            // returned.
            iterator.set((E) operator.apply(iterator.next()));
        }
    }

    /**
     * Sorts in place. A null comparator means natural ordering, which Collections.sort allows.
     */
    public static <E> void sort(List<E> list, Comparator<? super E> comparator) {
        Collections.sort(list, comparator);
    }

    public static <E> SplitIterator<E> spliterator(List<E> list) {
        return SpliteratorSupport.spliterator(list);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E e1) {
        return new ImmutableCollectionsCompat.SmallList<>(e1);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E e1, E e2) {
        return new ImmutableCollectionsCompat.SmallList<>(e1, e2);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E e1, E e2, E e3) {
        return ImmutableCollectionsCompat.listOf(e1, e2, e3);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E e1, E e2, E e3, E e4) {
        return ImmutableCollectionsCompat.listOf(e1, e2, e3, e4);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E e1, E e2, E e3, E e4, E e5) {
        return ImmutableCollectionsCompat.listOf(e1, e2, e3, e4, e5);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E e1, E e2, E e3, E e4, E e5, E e6) {
        return ImmutableCollectionsCompat.listOf(e1, e2, e3, e4, e5, e6);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7) {
        return ImmutableCollectionsCompat.listOf(e1, e2, e3, e4, e5, e6, e7);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8) {
        return ImmutableCollectionsCompat.listOf(e1, e2, e3, e4, e5, e6, e7, e8);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8, E e9) {
        return ImmutableCollectionsCompat.listOf(e1, e2, e3, e4, e5, e6, e7, e8, e9);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8, E e9, E e10) {
        return ImmutableCollectionsCompat.listOf(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10);
    }

    /**
     * Returns a list containing the given elements, in order.
     */
    public static <E> List<E> of(E... es) {
        // Zero, one and two elements take the dedicated paths. Only three or more elements reach
        // the null-checking copy below.
        switch (es.length) {
            case 0:
                return of();
            case 1:
                return of(es[0]);
            case 2:
                return of(es[0], es[1]);
            default:
                boolean ready = ImmutableCollectionsCompat.READY;
                // Fresh array, so later writes to the caller's varargs array do not show through
                // the returned list.
                Object[] contents = new Object[es.length];

                for (int i = 0; i < es.length; i++) {
                    // A null at any index fails here, before the list is built.
                    contents[i] = Checks.requireNonNull(es[i]);
                }
                // The false flag matters: copyOf returns a RegularList unchanged only when its
                // allowNulls is false.
                return new ImmutableCollectionsCompat.RegularList<>(contents, false);
        }
    }
}
