/*
 * Lets an element store its index for each queue; INDEX_NOT_IN_QUEUE is -1.
 */
package app.core;

public interface PriorityQueueNode {
    int INDEX_NOT_IN_QUEUE = -1;

    int priorityQueueIndex(PriorityQueueElement<?> queue);

    void priorityQueueIndex(PriorityQueueElement<?> queue, int index);
}
