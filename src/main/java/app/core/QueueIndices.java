/*
 * Exposes a queue's current consumer and producer indices as longs.
 */
package app.core;

public interface QueueIndices {
   long currentConsumerIndex();

   long currentProducerIndex();
}
