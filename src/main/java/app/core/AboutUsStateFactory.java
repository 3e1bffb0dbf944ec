/*
 * Dagger factory for the about-us state producer. Each get pulls the initial ui state and the
 * presenter from their providers and asks the module for a StateProducerImpl that starts from that
 * state.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** The about-us state, starting from the ui state given to the component. */
public final class AboutUsStateFactory implements Factory<StateProducer<AboutUsUiState, AboutUsEvent>> {
    private final AboutUsModule module;
    private final Provider<AboutUsUiState> uiStateProvider;
    private final Provider<AboutUsPresenter> presenterProvider;

    private AboutUsStateFactory(AboutUsModule module, Provider<AboutUsUiState> uiStateProvider, Provider<AboutUsPresenter> presenterProvider) {
        this.module = module;
        this.uiStateProvider = uiStateProvider;
        this.presenterProvider = presenterProvider;
    }

    public static AboutUsStateFactory create(AboutUsModule module, Provider<AboutUsUiState> uiStateProvider, Provider<AboutUsPresenter> presenterProvider) {
        return new AboutUsStateFactory(module, uiStateProvider, presenterProvider);
    }

    @Override
    public StateProducer<AboutUsUiState, AboutUsEvent> get() {
        // Each call builds a new producer, so only holders of the same instance see the same ui
        // state; a null from the module throws here.
        return Preconditions.checkNotNullFromProvides(module.stateProducer(uiStateProvider.get(), presenterProvider.get()));
    }
}
