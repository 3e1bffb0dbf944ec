/*
 * A mutable, serializable holder for one long whose toString prints the value in decimal.
 */
package app.core;

import java.io.Serializable;

public final class LongBox implements Serializable {
    public long element;

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.element);
    }
}
