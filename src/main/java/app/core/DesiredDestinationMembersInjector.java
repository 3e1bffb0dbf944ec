/*
 * Dagger members injector that fills the fields of a DesiredDestinationMainInteractor from seven
 * providers. injectMembers resolves most providers at once, hands the presenter provider over
 * unresolved, and wraps the text resolver provider in a lazy so the resolver is created only when
 * first used. Each public static inject method writes one field, so the same writes can also be
 * done without an injector instance; create builds a new injector.
 */
package app.core;

import cab.snapp.driver.desireddestination.dehkhoda.DesiredDestinationKeyResource;
import cab.snapp.driver.desireddestination.units.main.dehkhoda.DesiredDestinationMainText;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class DesiredDestinationMembersInjector implements MembersInjector<DesiredDestinationMainInteractor> {
    public final Provider<MutableSharedFlow<DesireDestinationMainActionsHolder>> dashboardActionsProvider;
    public final Provider<DesiredDestinationMainDataProvider> dataProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    public final Provider<MapModule> mapModuleProvider;
    public final Provider<DesiredDestinationMainInteractor.DesiredDestinationMainView> presenterProvider;
    public final Provider<DehkhodaTextResolver<DesiredDestinationMainText, DesiredDestinationKeyResource>> textProviderProvider;
    public final Provider<StateProducer<DesiredDestinationMainUiState, DesiredDestinationMainEvent>> uiStateProvider;

    /**
     * The arguments are positional and map, in order, to the data provider, presenter, dashboard
     * actions, map module, UI state, dehkhoda and text resolver fields.
     */
    public DesiredDestinationMembersInjector(Provider<DesiredDestinationMainDataProvider> provider, Provider<DesiredDestinationMainInteractor.DesiredDestinationMainView> provider2, Provider<MutableSharedFlow<DesireDestinationMainActionsHolder>> provider3, Provider<MapModule> provider4, Provider<StateProducer<DesiredDestinationMainUiState, DesiredDestinationMainEvent>> provider5, Provider<DehkhodaProvider> provider6, Provider<DehkhodaTextResolver<DesiredDestinationMainText, DesiredDestinationKeyResource>> provider7) {
        this.dataProvider = provider;
        this.presenterProvider = provider2;
        this.dashboardActionsProvider = provider3;
        this.mapModuleProvider = provider4;
        this.uiStateProvider = provider5;
        this.dehkhodaProvider = provider6;
        this.textProviderProvider = provider7;
    }

    /**
     * Returns a new injector on each call; no instance is cached.
     */
    public static MembersInjector<DesiredDestinationMainInteractor> create(Provider<DesiredDestinationMainDataProvider> provider, Provider<DesiredDestinationMainInteractor.DesiredDestinationMainView> provider2, Provider<MutableSharedFlow<DesireDestinationMainActionsHolder>> provider3, Provider<MapModule> provider4, Provider<StateProducer<DesiredDestinationMainUiState, DesiredDestinationMainEvent>> provider5, Provider<DehkhodaProvider> provider6, Provider<DehkhodaTextResolver<DesiredDestinationMainText, DesiredDestinationKeyResource>> provider7) {
        return new DesiredDestinationMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static void injectDashboardActions(DesiredDestinationMainInteractor desiredDestinationMainInteractor, MutableSharedFlow<DesireDestinationMainActionsHolder> dashboardActions) {
        desiredDestinationMainInteractor.dashboardActions = dashboardActions;
    }

    public static void injectDehkhoda(DesiredDestinationMainInteractor desiredDestinationMainInteractor, DehkhodaProvider dehkhodaProvider) {
        desiredDestinationMainInteractor.dehkhoda = dehkhodaProvider;
    }

    public static void injectMapModule(DesiredDestinationMainInteractor desiredDestinationMainInteractor, MapModule mapModule) {
        desiredDestinationMainInteractor.mapModule = mapModule;
    }

    /**
     * Stores a Lazy rather than the resolver itself, so the interactor must call get() on it to
     * reach the resolver.
     */
    public static void injectTextProvider(DesiredDestinationMainInteractor desiredDestinationMainInteractor, Lazy<DehkhodaTextResolver<DesiredDestinationMainText, DesiredDestinationKeyResource>> textProvider) {
        desiredDestinationMainInteractor.textProvider = textProvider;
    }

    public static void injectUiState(DesiredDestinationMainInteractor desiredDestinationMainInteractor, StateProducer<DesiredDestinationMainUiState, DesiredDestinationMainEvent> uiState) {
        desiredDestinationMainInteractor.uiState = uiState;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(DesiredDestinationMainInteractor desiredDestinationMainInteractor) {
        // Every get() in this method runs at injection time. A scoped provider therefore yields
        // its shared instance, and an unscoped one yields a fresh object for this interactor. The
        // data provider and the presenter go through ViewModelMembersInjector, and the other
        // fields go through this class's own static methods.
        ViewModelMembersInjector.injectDataProvider(desiredDestinationMainInteractor, this.dataProvider.get());
        // The presenter is passed as a Provider, so resolving the view waits until the interactor
        // asks for it.
        ViewModelMembersInjector.injectPresenterProvider(desiredDestinationMainInteractor, this.presenterProvider);
        injectDashboardActions(desiredDestinationMainInteractor, this.dashboardActionsProvider.get());
        injectMapModule(desiredDestinationMainInteractor, this.mapModuleProvider.get());
        injectUiState(desiredDestinationMainInteractor, this.uiStateProvider.get());
        injectDehkhoda(desiredDestinationMainInteractor, this.dehkhodaProvider.get());
        // DoubleCheck.lazy creates the resolver on the first get() and returns that same instance
        // afterwards, including when get() is called from several threads.
        injectTextProvider(desiredDestinationMainInteractor, DoubleCheck.lazy(this.textProviderProvider));
    }
}
