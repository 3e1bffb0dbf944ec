/*
 * Builds queues of Runnable tasks; each implementation decides what the int argument means.
 */
package app.core;

import java.util.Queue;

public interface TaskQueueFactory {
    Queue<Runnable> newTaskQueue(int i);
}
