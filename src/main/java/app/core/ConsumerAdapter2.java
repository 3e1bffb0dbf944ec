/*
 * Binds a fixed target as the first argument of a two-argument consumer so it can be used as a
 * one-argument consumer; every kind value leads to the same call.
 */
package app.core;

public final class ConsumerAdapter2 implements ObjectConsumer {
  public final int kind;
  public final BiObjectConsumer consumer;
  public final Object target;

  public ConsumerAdapter2(BiObjectConsumer consumer, Object target, int kind) {
    this.kind = kind;
    this.consumer = consumer;
    this.target = target;
  }

  @Override
  public final void accept(Object obj) {
    switch (kind) {
      case 0:
        consumer.accept(target, obj);
        return;
      default:
        consumer.accept(target, obj);
        return;
    }
  }
}
