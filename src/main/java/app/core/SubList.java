/*
 * Read-only random-access window over a backing list: element index i is read from the backing
 * list at offset + i. The window starts empty and is set by move.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

public final class SubList<E> extends AbstractList<E> implements RandomAccess {
    public int offset;
    public int size;
    public final List<E> list;

    public SubList(List<? extends E> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = (List<E>) list;
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public E get(int index) {
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.size);
        return this.list.get(this.offset + index);
    }

    @Override // kotlin.collections.AbstractList
    public int getSize() {
        return this.size;
    }

    public final void move(int fromIndex, int toIndex) {
        // The range is checked against the backing list. For example, fromIndex 2 and toIndex 5 on
        // a 6-element list give offset 2 and size 3, and get then accepts indexes 0 to 2.
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, this.list.size());
        this.offset = fromIndex;
        this.size = toIndex - fromIndex;
    }
}
