/*
 * Dagger members injector that fills the fields of a SupportSubmitTicketView from eight providers.
 * create and the constructor only store the providers, and nothing is resolved until injectMembers
 * runs. injectMembers first hands the data provider and the presenter Provider to
 * CallPresenterInjector. It then writes the view's own fields through the static inject helpers,
 * which assign fields directly and can also be called on their own. Every dependency except the
 * presenter and the text resolver is fetched once at injection time, so the view keeps whatever
 * instance its provider returned then.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;
import cab.snapp.driver.support.units.supportSubmitTicket.textResource.SupportSubmitTicketTextResource;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SupportSubmitTicketMembersInjector implements MembersInjector<SupportSubmitTicketView> {
    public final Provider<SupportSubmitTicketDataProvider> dataProvider;

    public final Provider<DehkhodaTextResolver<SupportSubmitTicketTextResource, SupportDehkhodaKey>> textProvider;

    public final Provider<DehkhodaProvider> dehkhoda;

    public final Provider<StateProducer<SupportSubmitTicketUiState, TicketFormEvent>> state;

    public final Provider<MutableSharedFlow<SupportSubcategory>> selectedSubcategory;

    public final Provider<TicketRepository> ticketRepository;

    public final Provider<SupportSubmitTicketView.SupportSubmitTicketComposeHost> presenterProvider;

    public final Provider<MutableSharedFlow<SupportSubmitTicketActions>> supportSubmitTicketActions;

    /**
     * Parameter order differs from the field declaration order, and create passes arguments in
     * this same order, so the two must change together.
     */
    public SupportSubmitTicketMembersInjector(Provider<SupportSubmitTicketDataProvider> dataProvider, Provider<SupportSubmitTicketView.SupportSubmitTicketComposeHost> presenterProvider, Provider<MutableSharedFlow<SupportSubmitTicketActions>> supportSubmitTicketActions, Provider<MutableSharedFlow<SupportSubcategory>> selectedSubcategory, Provider<TicketRepository> ticketRepository, Provider<StateProducer<SupportSubmitTicketUiState, TicketFormEvent>> state, Provider<DehkhodaProvider> dehkhoda, Provider<DehkhodaTextResolver<SupportSubmitTicketTextResource, SupportDehkhodaKey>> textProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.supportSubmitTicketActions = supportSubmitTicketActions;
        this.selectedSubcategory = selectedSubcategory;
        this.ticketRepository = ticketRepository;
        this.state = state;
        this.dehkhoda = dehkhoda;
        this.textProvider = textProvider;
    }

    public static MembersInjector<SupportSubmitTicketView> create(Provider<SupportSubmitTicketDataProvider> dataProvider, Provider<SupportSubmitTicketView.SupportSubmitTicketComposeHost> presenterProvider, Provider<MutableSharedFlow<SupportSubmitTicketActions>> supportSubmitTicketActions, Provider<MutableSharedFlow<SupportSubcategory>> selectedSubcategory, Provider<TicketRepository> ticketRepository, Provider<StateProducer<SupportSubmitTicketUiState, TicketFormEvent>> state, Provider<DehkhodaProvider> dehkhoda, Provider<DehkhodaTextResolver<SupportSubmitTicketTextResource, SupportDehkhodaKey>> textProvider) {
        return new SupportSubmitTicketMembersInjector(dataProvider, presenterProvider, supportSubmitTicketActions, selectedSubcategory, ticketRepository, state, dehkhoda, textProvider);
    }

    public static void injectDehkhoda(SupportSubmitTicketView instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    public static void injectSelectedSubcategory(SupportSubmitTicketView instance, MutableSharedFlow<SupportSubcategory> selectedSubcategory) {
        instance.selectedSubcategory = selectedSubcategory;
    }

    public static void injectState(SupportSubmitTicketView instance, StateProducer<SupportSubmitTicketUiState, TicketFormEvent> state) {
        instance.state = state;
    }

    public static void injectSupportSubmitTicketActions(SupportSubmitTicketView instance, MutableSharedFlow<SupportSubmitTicketActions> supportSubmitTicketActions) {
        instance.supportSubmitTicketActions = supportSubmitTicketActions;
    }

    /**
     * Takes a Lazy rather than the resolver itself, so the view obtains the resolver only when it
     * first uses it.
     */
    public static void injectTextProvider(SupportSubmitTicketView instance, Lazy<DehkhodaTextResolver<SupportSubmitTicketTextResource, SupportDehkhodaKey>> textProvider) {
        instance.textProvider = textProvider;
    }

    public static void injectTicketRepository(SupportSubmitTicketView instance, TicketRepository ticketRepository) {
        instance.ticketRepository = ticketRepository;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SupportSubmitTicketView instance) {
        CallPresenterInjector.injectDataProvider(instance, this.dataProvider.get());
        // The Provider itself is passed, not an instance, which leaves the presenter's resolution
        // to the view.
        CallPresenterInjector.injectPresenterProvider(instance, this.presenterProvider);
        // These get calls run in order during injection, so each provider is invoked once per
        // injectMembers call.
        injectSupportSubmitTicketActions(instance, this.supportSubmitTicketActions.get());
        injectSelectedSubcategory(instance, this.selectedSubcategory.get());
        injectTicketRepository(instance, this.ticketRepository.get());
        injectState(instance, this.state.get());
        injectDehkhoda(instance, this.dehkhoda.get());
        // DoubleCheck.lazy wraps the provider so the resolver is created on the first get and then
        // cached; each injectMembers call makes a new Lazy.
        injectTextProvider(instance, DoubleCheck.lazy(this.textProvider));
    }
}
