/*
 * Dagger members injector that fills the fields of an InCallPresenter from nine providers, which
 * are handed to the constructor or to create. injectMembers resolves most providers at once. It
 * passes the presenter provider itself, and it wraps dakal and the text resolver in DoubleCheck
 * lazies, so those three are not resolved during injection. Each static inject method assigns one
 * field and can also be called on its own.
 */
package app.core;

import cab.snapp.call.units.call.Navigate;
import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys;
import cab.snapp.call.units.inCall.dehkhoda.InCallTexts;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class InCallFragmentInjector implements MembersInjector<InCallPresenter> {

    /**
     * get is called again on every injectMembers, so whether two presenters share an object
     * depends on how each provider is scoped.
     */
    public final Provider<CallDataProvider> dataProvider;
    public final Provider<InCallPresenter.InCallScreen> presenterProvider;
    public final Provider<StateProducer<CallUiState, InCallEvent>> uiState;
    public final Provider<MutableSharedFlow<Navigate>> navigationFlow;
    public final Provider<CallAudioState> dakal;
    public final Provider<FlowCollector<? super CallEvent>> callBridgeEventCollector;
    public final Provider<CallAudioHandler> callAudioHandler;
    public final Provider<DehkhodaProvider> dehkhoda;
    public final Provider<DehkhodaTextResolver<InCallTexts, CallDehkhodaKeys>> textProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until injectMembers runs.
     */
    public InCallFragmentInjector(Provider<CallDataProvider> dataProvider,
                                  Provider<InCallPresenter.InCallScreen> presenterProvider,
                                  Provider<StateProducer<CallUiState, InCallEvent>> commonUiState,
                                  Provider<MutableSharedFlow<Navigate>> commonNavigationFlow,
                                  Provider<CallAudioState> dakal,
                                  Provider<FlowCollector<? super CallEvent>> callBridgeEventCollector,
                                  Provider<CallAudioHandler> callAudioHandler,
                                  Provider<DehkhodaProvider> dehkhoda,
                                  Provider<DehkhodaTextResolver<InCallTexts, CallDehkhodaKeys>> textProvider) {

        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        // The uiState and navigationFlow fields take the constructor's commonUiState and
        // commonNavigationFlow providers.
        this.uiState = commonUiState;
        this.navigationFlow = commonNavigationFlow;
        this.dakal = dakal;
        this.callBridgeEventCollector = callBridgeEventCollector;
        this.callAudioHandler = callAudioHandler;
        this.dehkhoda = dehkhoda;
        this.textProvider = textProvider;
    }

    @Override
    public void injectMembers(InCallPresenter inCallPresenter) {

        // The data provider and the presenter provider go through ViewModelMembersInjector rather
        // than this class's static methods, and only the data provider is resolved here.
        ViewModelMembersInjector.injectDataProvider(inCallPresenter, dataProvider.get());
        // Hands over the Provider itself, so no InCallScreen is obtained during injection.
        ViewModelMembersInjector.injectPresenterProvider(inCallPresenter, presenterProvider);
        injectUiState(inCallPresenter, uiState.get());
        injectNavigationFlow(inCallPresenter, navigationFlow.get());
        // DoubleCheck.lazy defers the first get until the Lazy is read, then returns that same
        // CallAudioState on later reads.
        injectDakal(inCallPresenter, DoubleCheck.lazy(dakal));
        injectCallBridgeEventCollector(inCallPresenter, callBridgeEventCollector.get());
        injectCallAudioHandler(inCallPresenter, callAudioHandler.get());
        injectDehkhoda(inCallPresenter, dehkhoda.get());
        // Wrapped the same way as dakal, so the text resolver is not obtained until the presenter
        // reads it.
        injectTextProvider(inCallPresenter, DoubleCheck.lazy(textProvider));
    }

    /**
     * Works the same as the constructor and takes the same nine providers in the same order.
     */
    public static MembersInjector<InCallPresenter> create(Provider<CallDataProvider> dataProvider,
                                                          Provider<InCallPresenter.InCallScreen> presenterProvider,
                                                          Provider<StateProducer<CallUiState, InCallEvent>> commonUiState,
                                                          Provider<MutableSharedFlow<Navigate>> commonNavigationFlow,
                                                          Provider<CallAudioState> dakal,
                                                          Provider<FlowCollector<? super CallEvent>> callBridgeEventCollector,
                                                          Provider<CallAudioHandler> callAudioHandler,
                                                          Provider<DehkhodaProvider> dehkhoda,
                                                          Provider<DehkhodaTextResolver<InCallTexts, CallDehkhodaKeys>> textProvider) {

        return new InCallFragmentInjector(dataProvider, presenterProvider, commonUiState, commonNavigationFlow, dakal, callBridgeEventCollector, callAudioHandler, dehkhoda, textProvider);
    }

    /**
     * Each static setter writes straight to the presenter's field with no null check, so passing
     * null leaves that field null.
     */
    public static void injectUiState(InCallPresenter inCallPresenter, StateProducer<CallUiState, InCallEvent> _stateProducer) {
        inCallPresenter.uiState = _stateProducer;
    }

    public static void injectNavigationFlow(InCallPresenter inCallPresenter, MutableSharedFlow<Navigate> _commonNavigationFlow) {
        inCallPresenter.navigationFlow = _commonNavigationFlow;
    }

    public static void injectDakal(InCallPresenter inCallPresenter, Lazy<CallAudioState> _dakal) {
        inCallPresenter.dakal = _dakal;
    }

    public static void injectCallBridgeEventCollector(InCallPresenter inCallPresenter, FlowCollector<? super CallEvent> _callBridgeEventCollector) {
        inCallPresenter.callBridgeEventCollector = _callBridgeEventCollector;
    }

    public static void injectCallAudioHandler(InCallPresenter inCallPresenter, CallAudioHandler _callAudioHandler) {
        inCallPresenter.callAudioHandler = _callAudioHandler;
    }

    public static void injectDehkhoda(InCallPresenter inCallPresenter, DehkhodaProvider _dehkhoda) {
        inCallPresenter.dehkhoda = _dehkhoda;
    }

    public static void injectTextProvider(InCallPresenter inCallPresenter, Lazy<DehkhodaTextResolver<InCallTexts, CallDehkhodaKeys>> _textProvider) {
        inCallPresenter.textProvider = _textProvider;
    }
}
