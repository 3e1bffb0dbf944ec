/*
 * Dagger component for the active-ticket support screen. Its factory binds the interactor and UI
 * state as instances and takes the remaining bindings from SupportActiveTicketDependencies and
 * SupportActiveTicketModule. The component then exposes the router, shared flows and services that
 * the dependency interfaces it extends require, and injects the ticket fragment and one other
 * injectable.
 */
package app.core;

import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;

import dagger.BindsInstance;
import dagger.Component;
import kotlinx.coroutines.flow.MutableSharedFlow;

@Component(
        dependencies = {SupportActiveTicketDependencies.class},
        modules = {
                SupportActiveTicketModule.class
        }
)
public interface TicketComponent2 extends Component2, SupportTicketDependencies, TicketingDependencies, ComponentDependencies {

    @Component.Factory
    interface Factory {
        TicketComponent2 create(
                @BindsInstance SupportActiveTicketInteractor interactor,
                @BindsInstance SupportActiveTicketUiState uiState,
                SupportActiveTicketDependencies ticketDependencies
        );
    }

    SupportActiveTicketRouter router();

    // These are declared with raw MutableSharedFlow types, so the element type is not checked
    // here.
    @Override MutableSharedFlow supportCloseActions();
    @Override DehkhodaProvider supportDehkhodaProvider();
    @Override MutableSharedFlow selectedSubcategory();
    @Override MutableSharedFlow supportSubmitTicketActions();
    @Override MutableSharedFlow selectedTicketFlow();
    @Override MutableSharedFlow supportTicketingChatActions();
    @Override NetworkServiceBuilder networkServiceBuilder();
    @Override BalyNetworkTicketApiService ticketApiService();
    @Override TicketRepository ticketRepository();

    // Fills the fragment's injectable members from this component's bindings.
    @Override void Inject(TicketFragment fragment);
    @Override void Inject(FacialBiometricsActivityInjector injectable);

}
