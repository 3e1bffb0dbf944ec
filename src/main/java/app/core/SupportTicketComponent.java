/*
 * Dagger wiring for the closed-ticket support screen. factory returns a
 * SupportTicketComponentFactory, whose create null-checks the fragment, the initial UI state and
 * the dependencies and then builds SupportTicketComponentImpl. Its constructor builds the provider
 * graph once, wrapping the holders, router, selected-ticket flow, state and text resolver in
 * DoubleCheck. Inject fills the fragment from that graph and the outside dependencies, and the
 * accessor methods expose the router, the shared flow and several outside dependencies to whoever
 * holds the component.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem;
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportClosedTicket.textResource.SupportClosedTicketTextResource;
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SupportTicketComponent {
    private SupportTicketComponent() {
    }

    public static SupportClosedTicketComponent.ComponentFactory factory() {
        return new SupportTicketComponentFactory(0);
    }

    public static final class SupportTicketComponentImpl implements SupportClosedTicketComponent {
        public final SupportClosedTicketDependencies dependency;
        public final SupportClosedTicketPresenterFactory presenterProvider;
        public final Provider<MutableSharedFlow<SupportTicketItem>> selectedTicketFlowProvider;
        public final Provider<StateProducer<SupportCloseTicketUiState, SupportTicketAction>> stateProvider;
        public final Provider<DehkhodaTextResolver<SupportClosedTicketTextResource, SupportDehkhodaKey>> textProvider;
        public final Factory fragmentProvider;
        public final Provider<SupportTicketingChatRouter> routerProvider;
        public final Provider<ComposableHolders> holdersProvider;

        public SupportTicketComponentImpl(SupportClosedTicketFragment supportClosedTicketFragment, SupportCloseTicketUiState supportCloseTicketUiState, SupportClosedTicketDependencies dependency) {
            this.dependency = dependency;
            // Order matters here: the holders and fragment providers feed the router, and the
            // router provider must exist before the presenter, whose navigator is built from it.
            holdersProvider = DoubleCheck.provider(SupportClosedTicketHoldersFactory.create());
            fragmentProvider = InstanceFactory.create(supportClosedTicketFragment);
            // The component hands itself to the router factory. DoubleCheck builds the router only
            // on the first get, after construction ends.
            routerProvider = DoubleCheck.provider(SupportClosedTicketRouterFactory.create(InstanceFactory.create(this), fragmentProvider, holdersProvider));
            // The presenter factory is used as it is, not wrapped in DoubleCheck like the
            // providers around it.
            presenterProvider = SupportClosedTicketPresenterFactory.create(holdersProvider, fragmentProvider, SupportClosedTicketNavigatorFactory.create(routerProvider));
            // This flow is memoized, so the flow injected into the fragment and the one returned
            // by selectedTicketFlow are the same instance.
            selectedTicketFlowProvider = DoubleCheck.provider(SelectedTicketFlowFactory.create());
            stateProvider = DoubleCheck.provider(SupportClosedTicketStateFactory.create(InstanceFactory.create(supportCloseTicketUiState), fragmentProvider));
            textProvider = DoubleCheck.provider(SupportClosedTicketTextProviderFactory.create(fragmentProvider));
        }

        @Override
        public void Inject(SupportClosedTicketFragment closedTicketFragment) {
            // A data provider is obtained and given the ticket API service before it is handed to
            // the fragment.
            SupportDataProvider2 supportDataProvider = SupportDataProviderFactory.newInstance();
            SupportClosedTicketDependencies dependency = this.dependency;
            // checkNotNullFromComponent throws NullPointerException if a dependency method returns
            // null, so a missing service stops injection here.
            SupportDataProviderMembersInjector.injectTicketApiService(supportDataProvider, Preconditions.checkNotNullFromComponent(dependency.ticketApiService()));
            ViewModelMembersInjector.injectDataProvider(closedTicketFragment, supportDataProvider);
            ViewModelMembersInjector.injectPresenterProvider(closedTicketFragment, presenterProvider);
            SupportClosedTicketFragmentMembersInjector.injectSupportClosedTicketActions(closedTicketFragment, Preconditions.checkNotNullFromComponent(dependency.supportCloseActions()));
            SupportClosedTicketFragmentMembersInjector.injectSupportTicketingChatAction(closedTicketFragment, Preconditions.checkNotNullFromComponent(dependency.supportTicketingChatActions()));
            SupportClosedTicketFragmentMembersInjector.injectSelectedTicketFlow(closedTicketFragment, selectedTicketFlowProvider.get());
            // State and text providers are memoized, so repeated Inject calls on one component
            // share one state. The text resolver is passed lazily and is built on first use.
            SupportClosedTicketFragmentMembersInjector.injectState(closedTicketFragment, stateProvider.get());
            SupportClosedTicketFragmentMembersInjector.injectTextProvider(closedTicketFragment, DoubleCheck.lazy(textProvider));
            SupportClosedTicketFragmentMembersInjector.injectDehkhoda(closedTicketFragment, Preconditions.checkNotNullFromComponent(dependency.supportDehkhodaProvider()));
        }

        @Override
        public NetworkServiceBuilder networkServiceBuilder() {
            // This and the other pass-through accessors ask the dependency again on every call and
            // apply the same null check.
            return Preconditions.checkNotNullFromComponent(dependency.networkServiceBuilder());
        }

        @Override
        public void Inject(SupportDataProvider2 supportDataProvider) {
            // Same ticket API injection as in the fragment path, for a data provider created
            // outside this component.
            SupportDataProviderMembersInjector.injectTicketApiService(supportDataProvider, Preconditions.checkNotNullFromComponent(dependency.ticketApiService()));
        }

        @Override
        public SupportTicketingChatRouter router() {
            return routerProvider.get();
        }

        @Override
        public MutableSharedFlow<SupportTicketItem> selectedTicketFlow() {
            // Returns the memoized flow that is shared with the fragment.
            return selectedTicketFlowProvider.get();
        }

        @Override
        public DehkhodaProvider supportDehkhodaProvider() {
            return Preconditions.checkNotNullFromComponent(dependency.supportDehkhodaProvider());
        }

        @Override
        public MutableSharedFlow<SupportTicketingChatActions> supportTicketingChatActions() {
            return Preconditions.checkNotNullFromComponent(dependency.supportTicketingChatActions());
        }

        @Override
        public TicketRepository ticketRepository() {
            return Preconditions.checkNotNullFromComponent(dependency.ticketRepository());
        }
    }

    public static final class SupportTicketComponentFactory implements SupportClosedTicketComponent.ComponentFactory {
        /**
         * The int argument is ignored; factory passes 0.
         */
        public SupportTicketComponentFactory(int i) {
            this();
        }

        private SupportTicketComponentFactory() {
        }

        @Override
        public SupportClosedTicketComponent create(SupportClosedTicketFragment supportClosedTicketFragment, SupportCloseTicketUiState supportCloseTicketUiState, SupportClosedTicketDependencies dependency) {
            // Every input must be non-null; a null one throws before the component is built.
            Preconditions.checkNotNull(supportClosedTicketFragment);
            Preconditions.checkNotNull(supportCloseTicketUiState);
            Preconditions.checkNotNull(dependency);
            return new SupportTicketComponentImpl(supportClosedTicketFragment, supportCloseTicketUiState, dependency);
        }
    }
}
