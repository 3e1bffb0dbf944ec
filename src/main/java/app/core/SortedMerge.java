/*
 * Walks two lists, each already ordered by the comparator, with one iterator apiece, and
 * repeatedly appends the smaller head to a new list sized for both.
 */
package app.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

// Merges two sorted lists into a single sorted list
public final class SortedMerge<T> implements BiFunction<List<T>, List<T>, List<T>> {
    public final Comparator<? super T> comparator;

    public SortedMerge(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public List<T> apply(List<T> list1, List<T> list2) {
        int n1 = list1.size();
        int n2 = list2.size();
        int count = n1 + n2;
        // Returning early keeps the tail step below from adding a null head when both lists are
        // empty.
        if (count == 0) {
            return new ArrayList<T>();
        }
        List<T> output = new ArrayList<T>(count);
        Iterator<T> iterator1 = list1.iterator();
        Iterator<T> iterator2 = list2.iterator();
        T obj1 = iterator1.hasNext() ? iterator1.next() : null;
        T obj2 = iterator2.hasNext() ? iterator2.next() : null;
        // null marks an exhausted list, so the lists must not contain null elements. On a tie,
        // list2's element goes first, because only a strictly smaller list1 head wins. For
        // example, [1,4] and [2,3] yield [1,2,3,4].
        while (obj1 != null && obj2 != null) {
            if (comparator.compare(obj1, obj2) < 0) {
                output.add(obj1);
                obj1 = iterator1.hasNext() ? iterator1.next() : null;
            } else {
                output.add(obj2);
                obj2 = iterator2.hasNext() ? iterator2.next() : null;
            }
        }
        // After the loop at most one head remains, and the rest of its list is appended in order.
        // If list1 was empty from the start, the else branch adds list2's first element, which is
        // non-null because count is above zero.
        if (obj1 != null) {
            output.add(obj1);
            while (iterator1.hasNext()) {
                output.add(iterator1.next());
            }
        } else {
            output.add(obj2);
            while (iterator2.hasNext()) {
                output.add(iterator2.next());
            }
        }
        return output;
    }
}
