/*
 * Supplies a new, empty ArrayDeque on every construct() call.
 */
package app.core;

import java.util.ArrayDeque;

public final class ArrayDequeFactory implements ObjectConstructor<Object> {
    @Override
    public Object construct() {
        return new ArrayDeque();
    }
}
