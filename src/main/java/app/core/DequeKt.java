/*
 * Null-returning helpers over a Deque: one pops the head, one drains from the head up to a
 * matching element, and one removes every element through the iterator. Each swallows
 * NoSuchElementException, so an empty deque yields null or no change instead of an exception.
 */
package app.core;

import androidx.core.util.Predicate;

import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class DequeKt {
    public static final <T> T popOrNull(Deque<T> deque) {
        Intrinsics.checkNotNullParameter(deque, "<this>");
        try {
            // pop throws on an empty deque, and the catch turns that into null.
            return deque.pop();
        } catch (NoSuchElementException ignored) {
            return null;
        }
    }

    /** Removes elements from the head until one matches the filter; returns that element or null. */
    public static final <T> T popUntilOrNull(Deque<T> deque, Predicate<T> predicate) {
        Intrinsics.checkNotNullParameter(deque, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "filter");
        try {
            Iterator<T> it = deque.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator()");
            while (it.hasNext()) {
                T next = it.next();
                if (predicate.test(next)) {
                    // The matching element is removed as well, so after a hit the deque starts
                    // just past it.
                    it.remove();
                    return next;
                }
                it.remove();
            }
            // No element matched, and each one was removed on the way, so the deque is now empty.
            return null;
        } catch (NoSuchElementException ignored) {
            return null;
        }
    }

    public static final <T> void removeAll(Deque<T> deque) {
        Intrinsics.checkNotNullParameter(deque, "<this>");
        try {
            Iterator<T> it = deque.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator()");
            while (it.hasNext()) {
                it.next();
                it.remove();
            }
        } catch (NoSuchElementException ignored) {
        }
    }
}
