/*
 * Fills the injected fields of a WebViewInteractor after it has been created. The injector holds
 * one Provider per dependency, and injectMembers resolves each of them and hands the result to a
 * static setter that writes the interactor's field. The data provider and presenter go through
 * CallPresenterInjector's setters. The static setters can also be called alone to set a single
 * field.
 */
package app.core;

import cab.snapp.driver.webview.publics.InAppWebViewActions;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;
import kotlin.Pair;

public final class WebViewMembersInjector implements MembersInjector<WebViewInteractor> {
    /**
     * Which instances these providers return, shared or new on each call, depends on how each
     * binding is scoped.
     */
    public final Provider<WebViewDataProvider> dataProvider;
    public final Provider<WebViewInteractor.Presenter> presenterProvider;
    public final Provider<PublishRelay<InAppWebViewActions>> inAppWebViewActionsProvider;
    public final Provider<NetworkLocaleProvider> networkLocaleProvider;
    public final Provider<StateProducer<SelectionState, StateEffect>> stateProvider;
    public final Provider<BehaviorRelay<Pair<String, String>>> urlRelayProvider;

    /**
     * The arguments are passed through in the order given, which matches the constructor's
     * parameter order: data, presenter, URL relay, web-view actions, locale, state.
     */
    public static MembersInjector<WebViewInteractor> create(Provider<WebViewDataProvider> dataProvider, Provider<WebViewInteractor.Presenter> presenterProvider, Provider<BehaviorRelay<Pair<String, String>>> urlRelayProvider, Provider<PublishRelay<InAppWebViewActions>> inAppWebViewActionsProvider, Provider<NetworkLocaleProvider> networkLocaleProvider, Provider<StateProducer<SelectionState, StateEffect>> stateProvider) {
        return new WebViewMembersInjector(dataProvider, presenterProvider, urlRelayProvider, inAppWebViewActionsProvider, networkLocaleProvider, stateProvider);
    }

    public static void injectInAppWebViewActions(WebViewInteractor interactor, PublishRelay<InAppWebViewActions> publishRelay) {
        interactor.inAppWebViewActions = publishRelay;
    }

    public static void injectNetworkLocaleProvider(WebViewInteractor interactor, NetworkLocaleProvider networkLocaleProvider) {
        interactor.networkLocaleProvider = networkLocaleProvider;
    }

    public static void injectState(WebViewInteractor interactor, StateProducer<SelectionState, StateEffect> stateProducer) {
        interactor.state = stateProducer;
    }

    /**
     * The qualifier tells which BehaviorRelay binding is meant, so it must match the name used
     * where the binding is provided.
     */
    @Named("webViewUrl")
    public static void injectUrlRelay(WebViewInteractor interactor, BehaviorRelay<Pair<String, String>> behaviorRelay) {
        interactor.urlRelay = behaviorRelay;
    }

    public WebViewMembersInjector(Provider<WebViewDataProvider> dataProvider, Provider<WebViewInteractor.Presenter> presenterProvider, Provider<BehaviorRelay<Pair<String, String>>> urlRelayProvider, Provider<PublishRelay<InAppWebViewActions>> inAppWebViewActionsProvider, Provider<NetworkLocaleProvider> networkLocaleProvider, Provider<StateProducer<SelectionState, StateEffect>> stateProvider) {
        // The fields are declared in a different order from the parameters, so each one is
        // assigned by name.
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.urlRelayProvider = urlRelayProvider;
        this.inAppWebViewActionsProvider = inAppWebViewActionsProvider;
        this.networkLocaleProvider = networkLocaleProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public void injectMembers(WebViewInteractor instance) {
        // The data provider is resolved now, but the presenter's Provider is handed over
        // unresolved, so the interactor itself decides when to obtain a presenter.
        CallPresenterInjector.injectDataProvider(instance, this.dataProvider.get());
        CallPresenterInjector.injectPresenterProvider(instance, this.presenterProvider);
        // Each injection calls get again, so how often a new relay or state producer is created
        // per interactor depends on the binding's scope.
        injectUrlRelay(instance, this.urlRelayProvider.get());
        injectInAppWebViewActions(instance, this.inAppWebViewActionsProvider.get());
        injectNetworkLocaleProvider(instance, this.networkLocaleProvider.get());
        injectState(instance, this.stateProvider.get());
    }
}
