/*
 * A node that computes nothing itself; when told a dependent node has completed, it runs compute
 * on the upstream node it was built with.
 */
package app.core;

public final class DependentCompletion extends DependentNode<Void> {
    public final DependentNode<?> upstream;

    public DependentCompletion(UpstreamNode upstreamNode) {
        super(0);
        this.upstream = upstreamNode;
    }

    @Override
    public final void compute() {
    }

    @Override
    public final void onCompletion(DependentNode<?> dependentNode) {
        this.upstream.compute();
    }
}
