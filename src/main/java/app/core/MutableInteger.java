/*
 * Serializable holder for a single int that can be changed in place, printed as its bare number.
 */
package app.core;

import java.io.Serializable;

public final class MutableInteger implements Serializable {

    public int element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
