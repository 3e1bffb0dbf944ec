/*
 * Shared singleton whose collect never touches the collector and returns Unit directly, so
 * collection never suspends.
 */
package app.core;

import kotlin.Unit;

/**
 * A flow that completes without emitting anything.
 */
public final class NoOpCollector implements Flow {
  public static final NoOpCollector INSTANCE = new NoOpCollector();

  private NoOpCollector() {
  }

  @Override
  public Object collect(FlowCollector<?> collector, Continuation<? super Unit> completion) {
    return Unit.INSTANCE;
  }
}
