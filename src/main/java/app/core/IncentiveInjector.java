/*
 * Static setters that each assign one dependency to a field of an IncentiveInteractor, so
 * component code can fill the interactor after constructing it. Every method writes its argument
 * as given, and calling one again replaces the earlier value.
 */
package app.core;

import cab.snapp.driver.incentive.dehkhoda.IncentiveKeys;
import cab.snapp.driver.incentive.units.history.api.IncentiveHistoryActions;
import cab.snapp.driver.incentive.units.incentive.dehkhoda.IncentiveTexts;
import cab.snapp.driver.incentive.units.incentive.publics.IncentiveActions;

import dagger.Lazy;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Sets the injected fields of an incentive interactor. */
public final class IncentiveInjector {
    /**
     * No instances: the class only holds static setters.
     */
    private IncentiveInjector() {
    }

    public static void injectIncentiveActions(IncentiveInteractor instance, MutableSharedFlow<IncentiveActions> incentiveActions) {
        instance.incentiveActions = incentiveActions;
    }

    public static void injectIncentiveHistoryActions(IncentiveInteractor instance, MutableSharedFlow<IncentiveHistoryActions> incentiveHistoryActions) {
        instance.incentiveHistoryActions = incentiveHistoryActions;
    }

    public static void injectIncentiveRepository(IncentiveInteractor instance, IncentiveRepository incentiveRepository) {
        instance.incentiveRepository = incentiveRepository;
    }

    public static void injectIncentiveBridgeRepository(IncentiveInteractor instance, IncentiveBridgeRepository incentiveBridgeRepository) {
        instance.incentiveBridgeRepository = incentiveBridgeRepository;
    }

    public static void injectDehkhoda(IncentiveInteractor instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    /**
     * The resolver arrives as a dagger Lazy, so it is built on the interactor's first get, not
     * when injected.
     */
    public static void injectTextProvider(IncentiveInteractor instance, Lazy<DehkhodaTextResolver<IncentiveTexts, IncentiveKeys>> textProvider) {
        instance.textProvider = textProvider;
    }

    /**
     * The field named uiState takes the state producer that also feeds the view's presenter
     * handler.
     */
    public static void injectUiState(IncentiveInteractor instance, StateProducer<IncentiveUiState, IncentiveUiEvent> uiState) {
        instance.uiState = uiState;
    }
}
