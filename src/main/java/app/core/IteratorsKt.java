/*
 * Iterator helpers. One applies an action to every remaining element, and one wraps an iterator so
 * it yields each element with its position.
 */
package app.core;

import java.util.Iterator;

import kotlin.Unit;

public class IteratorsKt extends IteratorsBase {
    /**
     * Consumes the iterator; afterwards hasNext() is false, and an empty iterator calls the action
     * zero times.
     */
    public static final <T> void forEach(Iterator<? extends T> iterator, Function1<? super T, Unit> function1) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        Intrinsics.checkNotNullParameter(function1, "operation");
        while (iterator.hasNext()) {
            function1.invoke(iterator.next());
        }
    }

    /**
     * The wrapper reads the source as it is iterated, so advancing either one affects the other.
     */
    public static final <T> Iterator<IndexedValue<T>> withIndex(Iterator<? extends T> it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        return new IndexedValueIterator<>(it);
    }
}
