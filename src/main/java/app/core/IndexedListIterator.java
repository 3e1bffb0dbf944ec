/*
 * A bidirectional list iterator over a fixed size, where subclasses supply only elementAt.
 * position marks the gap between elements: next reads at position and then advances it, and
 * previous first steps back and then reads. Because of this, a call to next followed by previous
 * returns the same element.
 */
package app.core;

import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.internal.location.zzbv;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends zzbv<E> {
    public final int size;
    /**
     * position lies from 0 to size. With size 3 and position 0, next returns elementAt(0) and
     * leaves position at 1.
     */
    public int position;

    public final boolean hasNext() {
        return this.position < this.size;
    }

    public final boolean hasPrevious() {
        return this.position > 0;
    }

    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.position;
        this.position = i + 1;
        // The element is read after position has moved, so an exception thrown by elementAt leaves
        // the iterator advanced.
        return elementAt(i);
    }

    public final int nextIndex() {
        return this.position;
    }

    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.position - 1;
        // For position 1, this sets position to 0 and returns elementAt(0). previousIndex was 0
        // before the call.
        this.position = i;
        return elementAt(i);
    }

    public final int previousIndex() {
        return this.position - 1;
    }

    public abstract E elementAt(int i);

    public IndexedListIterator(int size, int position) {
        zzbm.zzb(position, size, "index");
        this.size = size;
        this.position = position;
    }
}
