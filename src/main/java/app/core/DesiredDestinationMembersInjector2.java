/*
 * Dagger members injector that fills the injectable fields of a DesiredDestinationButtonInteractor
 * from nine providers kept at construction. injectMembers reads each provider and hands the value
 * to a static inject method that assigns one field directly, except that the data and presenter
 * providers go to ViewModelMembersInjector. The presenter provider is passed on unresolved and the
 * text resolver provider is wrapped in a DoubleCheck lazy. Every other provider has get() called
 * once per injectMembers call.
 */
package app.core;

import kotlinx.coroutines.flow.MutableSharedFlow;
import cab.snapp.driver.desireddestination.dehkhoda.DesiredDestinationKeyResource;
import cab.snapp.driver.desireddestination.units.button.dehkhoda.DesiredDestinationButtonText;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DesiredDestinationMembersInjector2 implements MembersInjector<DesiredDestinationButtonInteractor> {
    public final Provider<MutableSharedFlow<DetachPasskeyState>> createPasskeyActionsProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    /**
     * Flow providers are resolved on each injection, so the interactor keeps whichever flow
     * instance the provider returned at that moment.
     */
    public final Provider<MutableSharedFlow<DashboardAction>> dashboardActionsProvider;
    public final Provider<StateProducer<DesiredDestinationButtonUiState, DesiredDestinationPresenter>> uiStateProvider;
    public final Provider<MutableSharedFlow<DesiredDestinationEvent>> eventFlowProvider;
    /**
     * Never called directly during injection; injectMembers wraps it so the resolver is fetched
     * only on the first Lazy.get().
     */
    public final Provider<DehkhodaTextResolver<DesiredDestinationButtonText, DesiredDestinationKeyResource>> textProviderProvider;
    public final Provider<MutableSharedFlow<SettingAction>> settingActionsProvider;

    public final Provider<DesiredDestinationButtonDataProvider> dataProvider;

    /**
     * Handed to ViewModelMembersInjector as the Provider itself, so no view is created while
     * fields are injected.
     */
    public final Provider<DesiredDestinationButtonInteractor.DesiredDestinationButtonView> presenterProvider;

    /**
     * Only stores the providers; none is called here, so building the injector creates no
     * dependencies.
     */
    public DesiredDestinationMembersInjector2(Provider<DesiredDestinationButtonDataProvider> dataProvider2, Provider<DesiredDestinationButtonInteractor.DesiredDestinationButtonView> presenterProvider2, Provider<MutableSharedFlow<DashboardAction>> dashboardActionsProvider2, Provider<StateProducer<DesiredDestinationButtonUiState, DesiredDestinationPresenter>> uiStateProvider2, Provider<MutableSharedFlow<DesiredDestinationEvent>> eventFlowProvider2, Provider<DehkhodaProvider> dehkhodaProvider2, Provider<DehkhodaTextResolver<DesiredDestinationButtonText, DesiredDestinationKeyResource>> textProviderProvider2, Provider<MutableSharedFlow<DetachPasskeyState>> createPasskeyActionsProvider2, Provider<MutableSharedFlow<SettingAction>> settingActionsProvider2) {
        this.dataProvider = dataProvider2;
        this.presenterProvider = presenterProvider2;
        this.dashboardActionsProvider = dashboardActionsProvider2;
        this.uiStateProvider = uiStateProvider2;
        this.eventFlowProvider = eventFlowProvider2;
        this.dehkhodaProvider = dehkhodaProvider2;
        this.textProviderProvider = textProviderProvider2;
        this.createPasskeyActionsProvider = createPasskeyActionsProvider2;
        this.settingActionsProvider = settingActionsProvider2;
    }

    /**
     * Static factory taking the same arguments in the same order as the constructor, returned as
     * the MembersInjector interface.
     */
    public static MembersInjector<DesiredDestinationButtonInteractor> create(Provider<DesiredDestinationButtonDataProvider> dataProvider2, Provider<DesiredDestinationButtonInteractor.DesiredDestinationButtonView> presenterProvider2, Provider<MutableSharedFlow<DashboardAction>> dashboardActionsProvider2, Provider<StateProducer<DesiredDestinationButtonUiState, DesiredDestinationPresenter>> uiStateProvider2, Provider<MutableSharedFlow<DesiredDestinationEvent>> eventFlowProvider2, Provider<DehkhodaProvider> dehkhodaProvider2, Provider<DehkhodaTextResolver<DesiredDestinationButtonText, DesiredDestinationKeyResource>> textProviderProvider2, Provider<MutableSharedFlow<DetachPasskeyState>> createPasskeyActionsProvider2, Provider<MutableSharedFlow<SettingAction>> settingActionsProvider2) {
        return new DesiredDestinationMembersInjector2(dataProvider2, presenterProvider2, dashboardActionsProvider2, uiStateProvider2, eventFlowProvider2, dehkhodaProvider2, textProviderProvider2, createPasskeyActionsProvider2, settingActionsProvider2);
    }

    /**
     * Each static inject method does one plain field assignment on the interactor, needs no
     * injector instance, and stores a null argument as given.
     */
    public static void injectCreatePasskeyActions(DesiredDestinationButtonInteractor instance, MutableSharedFlow<DetachPasskeyState> createPasskeyActions) {
        instance.createPasskeyActions = createPasskeyActions;
    }

    public static void injectDashboardActions(DesiredDestinationButtonInteractor instance, MutableSharedFlow<DashboardAction> dashboardActions) {
        instance.dashboardActions = dashboardActions;
    }

    public static void injectDehkhoda(DesiredDestinationButtonInteractor instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    public static void injectDesiredDestinationEventFlow(DesiredDestinationButtonInteractor instance, MutableSharedFlow<DesiredDestinationEvent> desiredDestinationEventFlow) {
        instance.desiredDestinationEventFlow = desiredDestinationEventFlow;
    }

    public static void injectSettingActions(DesiredDestinationButtonInteractor instance, MutableSharedFlow<SettingAction> settingActions) {
        instance.settingActions = settingActions;
    }

    /**
     * Expects the Lazy wrapper rather than the resolver, matching what injectMembers builds.
     */
    public static void injectTextProvider(DesiredDestinationButtonInteractor instance, Lazy<DehkhodaTextResolver<DesiredDestinationButtonText, DesiredDestinationKeyResource>> textProvider) {
        instance.textProvider = textProvider;
    }

    public static void injectUiState(DesiredDestinationButtonInteractor instance, StateProducer<DesiredDestinationButtonUiState, DesiredDestinationPresenter> uiState) {
        instance.uiState = uiState;
    }

    /**
     * Sets the ViewModelMembersInjector fields first, then this class's own fields. The
     * assignments run one after another with no rollback, so a provider that throws leaves every
     * later field unset.
     */
    public void injectMembers(DesiredDestinationButtonInteractor instance) {
        ViewModelMembersInjector.injectDataProvider(instance, this.dataProvider.get());
        ViewModelMembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        injectDashboardActions(instance, this.dashboardActionsProvider.get());
        injectUiState(instance, this.uiStateProvider.get());
        injectDesiredDestinationEventFlow(instance, this.eventFlowProvider.get());
        injectDehkhoda(instance, this.dehkhodaProvider.get());
        // DoubleCheck.lazy defers the provider call until the first get() and caches that result.
        // A new Lazy is built on each call, so each interactor gets its own cached resolver
        // reference.
        injectTextProvider(instance, DoubleCheck.lazy(this.textProviderProvider));
        injectCreatePasskeyActions(instance, this.createPasskeyActionsProvider.get());
        injectSettingActions(instance, this.settingActionsProvider.get());
    }
}
