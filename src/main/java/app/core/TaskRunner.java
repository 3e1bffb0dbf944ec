/*
 * A Runnable that can also run a Runnable handed to it.
 */
package app.core;

public interface TaskRunner extends Runnable{
    void run(Runnable runnable);
}
