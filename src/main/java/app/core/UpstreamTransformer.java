/*
 * A function that turns a SingleBase of Upstream into a MaybeSourceBase of Downstream.
 */
package app.core;

@FunctionalInterface
public interface UpstreamTransformer<Upstream, Downstream> {
   MaybeSourceBase<Downstream> apply(SingleBase<Upstream> upstream);
}
