/*
 * A single method that publishes an event of any payload type.
 */
package app.core;

public interface MessagePublisher {
   void publish(Event<?> event);
}
