/*
 * Holds the bindings the about-us factories call: the API service built from the network builder,
 * the router, the view contract, two relays and the state producer.
 */
package app.core

import cab.snapp.driver.units.aboutus.network.BalyNetworkAboutUsApiService
import cab.snapp.driver.webview.publics.InAppWebViewActions
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

/** The about-us unit's bindings, one instance per component (see AboutUsComponentFactory). */
class AboutUsModule {
    fun aboutUsApiService(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkAboutUsApiService =
        networkServiceBuilder.build(BalyNetworkAboutUsApiService::class.java)

    fun composableHolders(): ComposableHolders = ComposableHoldersImpl()

    fun router(
        component: AboutUsComponent,
        presenter: AboutUsPresenter,
        composableHolders: ComposableHolders,
        localeProvider: NetworkLocaleProvider,
    ): TermsRouter = TermsRouter(component, presenter, composableHolders, InAppWebViewBuilder(component))

    /**
     * The view contract reads its container holders and the state's presenter handler from the
     * router, so the router has to exist before the contract can be made.
     */
    fun presenterContract(router: TermsRouter): AboutUsPresenterContract =
        AboutUsPresenterContract(ComposableHolderWrapper(router.composableHolders), router.interactor.state.presenterHandler)

    /**
     * Each call makes a new relay, so two parties share one only if they got it from the same
     * call.
     */
    fun webviewActions(): PublishRelay<InAppWebViewActions> = PublishRelay.create()

    fun urlRelay(): BehaviorRelay<Pair<String, String>> = BehaviorRelay.create()

    fun stateProducer(initialState: AboutUsUiState, presenter: AboutUsPresenter): StateProducer<AboutUsUiState, AboutUsEvent> =
        StateProducerImpl(initialState, InteractorActionBinder(presenter))
}
