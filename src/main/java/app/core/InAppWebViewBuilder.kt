package app.core

/** Builds the in-app web view unit (WebViewInteractor) over its parent's dependencies. */
class InAppWebViewBuilder(parentDependency: InAppWebViewDependencies) : CallBuilder<InAppWebViewDependencies>(parentDependency) {
    override fun build(): InAppWebViewRouter = InAppWebViewComponent.create(WebViewInteractor(), SelectionState(), parentDependency).router()
}
