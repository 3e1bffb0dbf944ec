/*
 * Dagger factory for the selection-state producer of the web view presenter. get() takes one value
 * from each provider and passes both to PresenterModule.stateProducer.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateProducerFactory2 implements Factory<StateProducer<SelectionState, StateEffect>> {
    public final Provider<SelectionState> primaryProvider;
    public final Provider<WebViewInteractor> secondaryProvider;

    public StateProducerFactory2(Provider<SelectionState> provider, Provider<WebViewInteractor> provider2) {
        this.primaryProvider = provider;
        this.secondaryProvider = provider2;
    }

    public static StateProducerFactory2 create(Provider<SelectionState> provider, Provider<WebViewInteractor> provider2) {
        return new StateProducerFactory2(provider, provider2);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static StateProducer<SelectionState, StateEffect> stateProducer(SelectionState selectionState, WebViewInteractor instance) {
        return Preconditions.checkNotNullFromProvides(PresenterModule.stateProducer(selectionState, instance));
    }

    @Override
    public StateProducer<SelectionState, StateEffect> get() {
        // Providers are read on each get(), so each call may build a new producer.
        return stateProducer(this.primaryProvider.get(), this.secondaryProvider.get());
    }
}
