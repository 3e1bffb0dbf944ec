/*
 * Supplies the call type picker screen's dependencies to Dagger: composable holders, a presenter,
 * a text resolver, a DialerPresenter and a state producer. Each static provider on the outer class
 * forwards to the same-named method on the shared Companion instance, which holds the real
 * construction logic. The presenter, text resolver and state producer all draw their inputs from
 * the injected CallTypePickerInteractor, so that interactor must already have its UI state and
 * resource provider set when these are provided.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys;
import cab.snapp.call.units.callTypePicker.dehkhoda.CallTypePickerTexts;

import dagger.Provides;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@dagger.Module
@StabilityInferred(parameters = 1)
public final class CallTypePickerModule {
    public static final int $stable = 0;

    /**
     * The single Companion instance that every static provider calls into.
     */
    public static final Companion Companion = new Companion(null);

    @dagger.Module
    public static final class Companion {
        /**
         * Takes the Kotlin DefaultConstructorMarker so the outer class can reach the private
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Each call builds a new ComposableHolderImpl; no scope annotation is applied here.
         */
        @Provides
        public final ComposableHolders composableHolders() {
            return new ComposableHolderImpl();
        }

        /**
         * Wraps the injected holders in a ComposableHolderWrapper and takes the handler from the
         * interactor's current UI state. The presenter is therefore tied to the UI state that
         * exists at provision time.
         */
        @Provides
        public final CallTypePickerInteractor.CallTypePickerScreen presenterContract(ComposableHolders composableHolders, CallTypePickerInteractor interactor) {
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            return new CallTypePickerPresenter(new ComposableHolderWrapper(composableHolders), interactor.getUiState().getPresenterHandler());
        }

        @Provides
        public final DehkhodaTextResolver<CallTypePickerTexts, CallDehkhodaKeys> provideTextProvider(CallTypePickerInteractor interactor) {
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // The interactor's resource provider is required: if it is still null when this runs,
            // checkNotNull throws a NullPointerException and the resolver is never built.
            ResourceProvider resourceProvider = interactor.getResourceProvider();
            Intrinsics.checkNotNull(resourceProvider);
            // The resolver reads keys from a fresh CallDehkhodaKeys and uses the Kotlin class of
            // CallTypePickerTexts as the text type.
            return new DehkhodaTextResolver<>(resourceProvider, new CallDehkhodaKeys(), Reflection.getOrCreateKotlinClass(CallTypePickerTexts.class));
        }

        /**
         * Passes the component, interactor and holders straight through with no conversion.
         */
        @Provides
        public final DialerPresenter router(CallTypePickerComponent component, CallTypePickerInteractor interactor, ComposableHolders composableHolders) {
            Intrinsics.checkNotNullParameter(component, "component");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            return new DialerPresenter(component, interactor, composableHolders);
        }

        @Provides
        public final StateProducer<CallTypePickerState, CallTypePickerEvent> stateProducer(CallTypePickerState initialState, CallTypePickerInteractor interactor) {
            Intrinsics.checkNotNullParameter(initialState, "initialState");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // Starts the producer from the injected initial state and binds interactor actions
            // through an InteractorActionBinder. The constant 8 is passed unchanged.
            return new StateProducerImpl<>(initialState, new InteractorActionBinder(interactor, 8));
        }
    }

    /**
     * The static forwarders below keep the same parameter order as the Companion methods they
     * call.
     */
    @Provides
    public static final ComposableHolders composableHolders() {
        return Companion.composableHolders();
    }

    @Provides
    public static final CallTypePickerInteractor.CallTypePickerScreen presenterContract(ComposableHolders composableHolders, CallTypePickerInteractor callTypePickerInteractor) {
        return Companion.presenterContract(composableHolders, callTypePickerInteractor);
    }

    @Provides
    public static final DehkhodaTextResolver<CallTypePickerTexts, CallDehkhodaKeys> provideTextProvider(CallTypePickerInteractor callTypePickerInteractor) {
        return Companion.provideTextProvider(callTypePickerInteractor);
    }

    @Provides
    public static final DialerPresenter router(CallTypePickerComponent callTypePickerComponent, CallTypePickerInteractor callTypePickerInteractor, ComposableHolders composableHolders) {
        return Companion.router(callTypePickerComponent, callTypePickerInteractor, composableHolders);
    }

    @Provides
    public static final StateProducer<CallTypePickerState, CallTypePickerEvent> stateProducer(CallTypePickerState callTypePickerState, CallTypePickerInteractor callTypePickerInteractor) {
        return Companion.stateProducer(callTypePickerState, callTypePickerInteractor);
    }
}
