/*
 * Single-method callback that receives an Event2 whose payload has type T.
 */
package app.core;

public interface EventHandler<T>
{
    void handle(Event2<T> event);
}
