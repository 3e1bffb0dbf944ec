/*
 * Builds a ComposeRouter: build() and buildRouter() both ask SupportComponentModule's factory for
 * a component made from a new interactor, a new UI state and the parent dependency, so each call
 * returns a separate router with its own state.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class RouterBuilder4 extends CallBuilder<SupportSubcomponent> {
    public static final int $stable = 0;

    public RouterBuilder4(SupportSubcomponent parent) {
        super(parent);
        // The null check runs only after super has already received parent.
        Intrinsics.checkNotNullParameter(parent, "parentDependency");
    }

    @Override
    public ComposeRouter<?, ?> build() {
        return buildRouter();
    }

    @Override
    public ComposeRouter<?, ?> buildRouter() {
        return SupportComponentModule.factory()
                .create(new SupportSubcategoryDetailInteractor(),
                        new SupportSubcategoryDetailUiState(),
                        getParentDependency())
                .router();
    }
}
