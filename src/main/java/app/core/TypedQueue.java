/*
 * Extends Queue with typed lookup and removal, priority-change notice, and an extra clear.
 */
package app.core;

import java.util.Queue;

public interface TypedQueue<T> extends Queue<T> {

    public boolean containsTyped(T element);

    public boolean removeTyped(T element);

    public void priorityChanged(T element);

    public void clearIgnoringIndexes();
}
