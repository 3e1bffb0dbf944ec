package app.core

/** The in-app web view's router; the unit opens nothing of its own. */
class InAppWebViewRouter(
    component: InAppWebViewComponent,
    interactor: WebViewInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<InAppWebViewRouter, WebViewInteractor>(component, interactor, composableHolders)
