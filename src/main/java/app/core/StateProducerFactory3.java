/*
 * Builds the support ticketing chat state producer for dependency injection. Each get call takes
 * one value from each provider, the UI state first and the presenter second, and hands both to
 * SupportTicketingChatModule.stateProducer. The result goes through
 * Preconditions.checkNotNullFromProvides, so a null from the module throws instead of being
 * injected.
 */
package app.core;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StateProducerFactory3 implements Factory<StateProducer<SupportTicketingChatUiState, SupportTicketingChatEvent>> {
    public final Provider<SupportTicketingChatUiState> uiStateProvider;

    public final Provider<SupportTicketingChatPresenter> presenterProvider;

    public StateProducerFactory3(Provider<SupportTicketingChatUiState> uiStateProvider,
                                 Provider<SupportTicketingChatPresenter> presenterProvider) {
        this.uiStateProvider = uiStateProvider;
        this.presenterProvider = presenterProvider;
    }

    public static StateProducerFactory3 create(Provider<SupportTicketingChatUiState> uiStateProvider,
                                               Provider<SupportTicketingChatPresenter> presenterProvider) {
        return new StateProducerFactory3(uiStateProvider, presenterProvider);
    }

    /**
     * Lets callers build the producer without a factory instance when both dependencies are
     * already in hand; get delegates here.
     */
    public static StateProducer<SupportTicketingChatUiState, SupportTicketingChatEvent>
    stateProducer(SupportTicketingChatUiState uiState,
                  SupportTicketingChatPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(SupportTicketingChatModule.stateProducer(
                uiState, presenter));
    }

    @Override
    public StateProducer<SupportTicketingChatUiState, SupportTicketingChatEvent> get() {
        return stateProducer(uiStateProvider.get(), presenterProvider.get());
    }
}
