/*
 * Supplies Dagger with the bindings for an in-app web view screen. Each static @Provides method
 * forwards to the matching Companion method, which builds the value, so changing a binding means
 * changing the Companion method. The presenter, router and state producer are all built from the
 * WebViewInteractor that the graph supplies. The presenter and router both consume a
 * ComposableHolders binding.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Module
@StabilityInferred(parameters = 1)
public abstract class PresenterModule {
    public static final int $stable = 0;
    /**
     * The Companion is created once when the class loads; it holds no state, so every forwarding
     * call shares it.
     */
    public static final PresenterModuleCompanion Companion = new PresenterModuleCompanion(null);

    @Provides
    public static final ComposableHolders composableHolders() {
        return Companion.composableHolders();
    }

    @Provides
    public static final WebViewInteractor.Presenter presenterContract(ComposableHolders composableHolders, WebViewInteractor componentInteractor) {
        return Companion.presenterContract(composableHolders, componentInteractor);
    }

    @Provides
    public static final InAppWebViewRouter router(InAppWebViewComponent parentComponent3, WebViewInteractor componentInteractor, ComposableHolders composableHolders) {
        return Companion.router(parentComponent3, componentInteractor, composableHolders);
    }

    @Provides
    public static final StateProducer<SelectionState, StateEffect> stateProducer(SelectionState selectionState, WebViewInteractor componentInteractor) {
        return Companion.stateProducer(selectionState, componentInteractor);
    }

    @Module
    public static final class PresenterModuleCompanion {
        private PresenterModuleCompanion() {
        }

        public PresenterModuleCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Provides
        public final ComposableHolders composableHolders() {
            // No scope annotation is on this method, so Dagger may call it for each request and
            // return a new ComposableHolderImpl each time.
            return new ComposableHolderImpl();
        }

        @Provides
        public final WebViewInteractor.Presenter presenterContract(ComposableHolders composableHolders, WebViewInteractor interactor) {
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // The presenter handler is read from the interactor's state at provision time, so a
            // later change to that state does not reach a presenter already built here.
            return new InAppWebViewView(new ComposableHolderWrapper(composableHolders), interactor.getState().getPresenterHandler());
        }

        @Provides
        public final InAppWebViewRouter router(InAppWebViewComponent component, WebViewInteractor interactor, ComposableHolders composableHolders) {
            Intrinsics.checkNotNullParameter(component, "component");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            return new InAppWebViewRouter(component, interactor, composableHolders);
        }

        @Provides
        public final StateProducer<SelectionState, StateEffect> stateProducer(SelectionState initialState, WebViewInteractor interactor) {
            Intrinsics.checkNotNullParameter(initialState, "initialState");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // The producer starts from initialState and receives an InteractorActionBinder around
            // the interactor; the second argument, 1, is passed as given.
            return new StateProducerImpl<>(initialState, new InteractorActionBinder(interactor, 1));
        }
    }
}
