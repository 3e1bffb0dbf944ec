/*
 * Fills the fields of a BanningFragment from eight Dagger providers. The providers are stored by
 * the constructor or by create, and injectMembers pulls each value and assigns it through the
 * static inject helpers. Two of them, the data provider and the presenter, go through
 * ViewModelMembersInjector instead of a helper here. The presenter provider is handed over as a
 * Provider and not resolved. The text resolver is wrapped in a Dagger Lazy. Every other dependency
 * is resolved immediately, at injection time.
 */
package app.core;

import cab.snapp.driver.banning.api.BanningActions;
import cab.snapp.driver.banning.dehkhoda.BanningDehkhodaKeys;
import cab.snapp.driver.banning.dehkhoda.BanningTexts;
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class BanningMembersInjector implements MembersInjector<BanningFragment> {
    public final Provider<OpenAppApi> openAppApiProvider;
    public final Provider<MutableSharedFlow<BanningActions>> banningActionsProvider;
    public final Provider<MutableSharedFlow<SupportMessageActions>> supportMessageActionsProvider;
    public final Provider<DehkhodaTextResolver<BanningTexts, BanningDehkhodaKeys>> textProvider;
    public final Provider<StateProducer<BanningUiState, BanningAction>> stateProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    public final Provider<BanningFragment.BanningView> presenterProvider;
    public final Provider<BanningDataProvider> dataProvider;

    /**
     * The parameter order differs from the order the fields are declared in. Callers pass
     * arguments by position, so both create and any direct caller must follow this parameter list.
     */
    public BanningMembersInjector(Provider<BanningDataProvider> dataProvider, Provider<BanningFragment.BanningView> presenterProvider,
                                  Provider<StateProducer<BanningUiState, BanningAction>> stateProvider,
                                  Provider<OpenAppApi> openAppApiProvider,
                                  Provider<MutableSharedFlow<BanningActions>> banningActionsProvider,
                                  Provider<MutableSharedFlow<SupportMessageActions>> supportMessageActionsProvider,
                                  Provider<DehkhodaProvider> dehkhodaProvider,
                                  Provider<DehkhodaTextResolver<BanningTexts, BanningDehkhodaKeys>> textProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.stateProvider = stateProvider;
        this.openAppApiProvider = openAppApiProvider;
        this.banningActionsProvider = banningActionsProvider;
        this.supportMessageActionsProvider = supportMessageActionsProvider;
        this.dehkhodaProvider = dehkhodaProvider;
        this.textProvider = textProvider;
    }

    /**
     * This static factory simply forwards to the constructor, so its parameter order has to match
     * the constructor's exactly.
     */
    public static MembersInjector<BanningFragment> create(Provider<BanningDataProvider> dataProvider, Provider<BanningFragment.BanningView> presenterProvider,
                                                          Provider<StateProducer<BanningUiState, BanningAction>> stateProvider,
                                                          Provider<OpenAppApi> openAppApiProvider,
                                                          Provider<MutableSharedFlow<BanningActions>> banningActionsProvider,
                                                          Provider<MutableSharedFlow<SupportMessageActions>> supportMessageActionsProvider,
                                                          Provider<DehkhodaProvider> dehkhodaProvider,
                                                          Provider<DehkhodaTextResolver<BanningTexts, BanningDehkhodaKeys>> textProvider) {
        return new BanningMembersInjector(dataProvider, presenterProvider, stateProvider, openAppApiProvider, banningActionsProvider, supportMessageActionsProvider, dehkhodaProvider, textProvider);
    }

    /**
     * Each static helper writes a single field and does nothing else. That lets other injection
     * code set one dependency without running the full injectMembers.
     */
    public static void injectBanningActions(BanningFragment instance, MutableSharedFlow<BanningActions> banningActions) {
        instance.banningActions = banningActions;
    }

    public static void injectDehkhoda(BanningFragment instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    public static void injectOpenAppApi(BanningFragment instance, OpenAppApi openAppApi) {
        instance.openAppApi = openAppApi;
    }

    public static void injectState(BanningFragment instance, StateProducer<BanningUiState, BanningAction> state) {
        instance.state = state;
    }

    public static void injectSupportMessageActions(BanningFragment instance, MutableSharedFlow<SupportMessageActions> supportMessageActions) {
        instance.supportMessageActions = supportMessageActions;
    }

    /**
     * Takes a Lazy rather than a resolved text resolver, so the fragment decides when the resolver
     * is first obtained.
     */
    public static void injectTextProvider(BanningFragment instance, Lazy<DehkhodaTextResolver<BanningTexts, BanningDehkhodaKeys>> textProvider) {
        instance.textProvider = textProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BanningFragment instance) {
        ViewModelMembersInjector.injectDataProvider(instance, dataProvider.get());
        // Passes the provider itself, not a value, so the presenter view is only built when the
        // fragment asks that provider for it.
        ViewModelMembersInjector.injectPresenterProvider(instance, presenterProvider);
        injectState(instance, stateProvider.get());
        injectOpenAppApi(instance, openAppApiProvider.get());
        injectBanningActions(instance, banningActionsProvider.get());
        injectSupportMessageActions(instance, supportMessageActionsProvider.get());
        injectDehkhoda(instance, dehkhodaProvider.get());
        // DoubleCheck.lazy returns a Lazy that calls textProvider.get() at most once, on its first
        // get(), and caches the result for all later calls.
        injectTextProvider(instance, DoubleCheck.lazy(textProvider));
    }
}
