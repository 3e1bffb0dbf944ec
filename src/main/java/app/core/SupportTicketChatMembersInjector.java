/*
 * Dagger members injector that fills the fields of an already constructed
 * SupportTicketingChatPresenter from eight providers. injectMembers resolves the providers and
 * assigns the results through the static inject methods, which generated code can also call one at
 * a time; two members go through CallPresenterInjector instead. Two members are not resolved up
 * front: the presenter provider is handed over as a Provider, and the text resolver as a Dagger
 * Lazy.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem;
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions;
import cab.snapp.driver.support.units.supportTicketChat.textResource.SupportTicketingChatTextResource;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SupportTicketChatMembersInjector implements MembersInjector<SupportTicketingChatPresenter> {
    /**
     * Providers are kept unresolved; nothing is created until injectMembers runs.
     */
    public final Provider<SupportTicketingChatDataProvider> dataProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    public final Provider<SupportTicketingChatPresenter.View2> presenterProvider;
    public final Provider<MutableSharedFlow<SupportTicketingChatActions>> supportTicketingChatActionsProvider;
    public final Provider<MutableSharedFlow<SupportTicketItem>> selectedTicketFlowProvider;
    public final Provider<TicketRepository> ticketRepositoryProvider;
    public final Provider<StateProducer<SupportTicketingChatUiState, SupportTicketingChatEvent>> stateProvider;
    public final Provider<DehkhodaTextResolver<SupportTicketingChatTextResource, SupportDehkhodaKey>> textProviderProvider;

    /**
     * Parameter order differs from the field declarations, and create forwards its arguments in
     * this constructor order, so the two lists must change together.
     */
    public SupportTicketChatMembersInjector(Provider<SupportTicketingChatDataProvider> dataProvider,
                                            Provider<SupportTicketingChatPresenter.View2> presenterProvider,
                                            final Provider<MutableSharedFlow<SupportTicketingChatActions>> supportTicketingChatActionsProvider,
                                            final Provider<MutableSharedFlow<SupportTicketItem>> selectedTicketFlowProvider,
                                            Provider<TicketRepository> repositoryProvider,
                                            Provider<StateProducer<SupportTicketingChatUiState, SupportTicketingChatEvent>> stateProvider,
                                            Provider<DehkhodaProvider> dehkhodaProvider,
                                            Provider<DehkhodaTextResolver<SupportTicketingChatTextResource, SupportDehkhodaKey>> textProviderProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.supportTicketingChatActionsProvider = supportTicketingChatActionsProvider;
        this.selectedTicketFlowProvider = selectedTicketFlowProvider;
        this.ticketRepositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
        this.dehkhodaProvider = dehkhodaProvider;
        this.textProviderProvider = textProviderProvider;
    }

    public static MembersInjector<SupportTicketingChatPresenter> create(
            final Provider<SupportTicketingChatDataProvider> dataProvider,
            final Provider<SupportTicketingChatPresenter.View2> presenterProvider,
            final Provider<MutableSharedFlow<SupportTicketingChatActions>> supportTicketingChatActionsProvider,
            final Provider<MutableSharedFlow<SupportTicketItem>> selectedTicketFlowProvider,
            final Provider<TicketRepository> repositoryProvider,
            final Provider<StateProducer<SupportTicketingChatUiState, SupportTicketingChatEvent>> stateProvider,
            final Provider<DehkhodaProvider> dehkhodaProvider,
            final Provider<DehkhodaTextResolver<SupportTicketingChatTextResource, SupportDehkhodaKey>> textProviderProvider) {
        // Each call makes a new injector holding the same provider references.
        return new SupportTicketChatMembersInjector(dataProvider, presenterProvider,
                supportTicketingChatActionsProvider, selectedTicketFlowProvider, repositoryProvider,
                stateProvider, dehkhodaProvider, textProviderProvider);
    }

    /**
     * Each static injector assigns the field directly, with no null check, and replaces any
     * earlier value, so calling it twice keeps only the last argument.
     */
    public static void injectDehkhoda(final SupportTicketingChatPresenter presenter,
                                      final DehkhodaProvider providable) {
        presenter.dehkhoda = providable;
    }

    public static void injectSelectedTicketFlow(
            final SupportTicketingChatPresenter presenter,
            final MutableSharedFlow<SupportTicketItem> selectedTicketFlow) {
        presenter.selectedTicketFlow = selectedTicketFlow;
    }

    public static void injectState(
            final SupportTicketingChatPresenter pr,
            final StateProducer<SupportTicketingChatUiState, SupportTicketingChatEvent> sp) {
        pr.state = sp;
    }

    public static void injectSupportTicketingChatActions(
            final SupportTicketingChatPresenter presenter,
            final MutableSharedFlow<SupportTicketingChatActions> supportTicketingChatActions) {
        presenter.supportTicketingChatActions = supportTicketingChatActions;
    }

    public static void injectTextProvider(
            final SupportTicketingChatPresenter presenter,
            final Lazy<DehkhodaTextResolver<SupportTicketingChatTextResource, SupportDehkhodaKey>> pp) {
        // Stores the Lazy wrapper itself; the resolver is obtained on the wrapper's first get().
        presenter.textProvider = pp;
    }

    public static void injectTicketRepository(
            final SupportTicketingChatPresenter presenter,
            final TicketRepository tp) {
        presenter.ticketRepository = tp;
    }

    @Override
    public void injectMembers(final SupportTicketingChatPresenter presenter) {
        // Members set through CallPresenterInjector come first, then the ones this injector
        // declares.
        CallPresenterInjector.injectDataProvider(presenter, this.dataProvider.get());
        // The Provider itself is passed, not a resolved value, so the presenter can obtain a View2
        // later, possibly more than once.
        CallPresenterInjector.injectPresenterProvider(presenter, this.presenterProvider);
        injectSupportTicketingChatActions(presenter, this.supportTicketingChatActionsProvider.get());
        injectSelectedTicketFlow(presenter, this.selectedTicketFlowProvider.get());
        injectTicketRepository(presenter, this.ticketRepositoryProvider.get());
        injectState(presenter, this.stateProvider.get());
        injectDehkhoda(presenter, this.dehkhodaProvider.get());
        // DoubleCheck.lazy defers the text resolver until its first get() and then caches that one
        // instance for this presenter, locking so concurrent first calls still share a single
        // instance.
        injectTextProvider(presenter, DoubleCheck.lazy(this.textProviderProvider));
    }
}
