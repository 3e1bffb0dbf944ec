/*
 * DoubleAction whose accept discards every value it receives.
 */
package app.core;

public final class NoOpDoubleConsumer implements DoubleAction {
  @Override
  public final void accept(double t) {
  }
}
