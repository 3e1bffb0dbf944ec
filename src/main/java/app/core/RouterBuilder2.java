/*
 * Builds the post-call feedback router through a Dagger component created from a new controller,
 * fresh navigation params, the parent dependency and the globally held component.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class RouterBuilder2 extends CallBuilder<ParentDependency> {
    public static final int $stable = 0;

    public RouterBuilder2(ParentDependency parentDependency) {
        super(parentDependency);
    }

    @Override
    public Router build() {
        // build delegates to buildRouter, so both entry points yield the same kind of router.
        return buildRouter();
    }

    @Override
    public ComposeRouter<?, ?> buildRouter() {
        // Every call creates a new controller and a new NavigationParams.
        PostCallFeedBackController postCallFeedBackController = new PostCallFeedBackController();
        return DaggerPostCallFeedBackComponent.factory().create(postCallFeedBackController, new NavigationParams(), getParentDependency(), ComponentHolder.INSTANCE.getComponentOrThrow()).router();
    }
}
