package app.core

/**
 * The about-us unit's component (AboutUsComponentFactory): its router, and what it hands the terms
 * web view it opens.
 */
interface AboutUsComponent : Component2<AboutUsPresenter, AboutUsDataProvider>, InAppWebViewDependencies {
    fun router(): TermsRouter

    interface Factory {
        fun create(
            presenter: AboutUsPresenter,
            uiState: AboutUsUiState,
            aboutusComponent: AboutUsDependencies,
            coreComponent: ParentDependencies,
        ): AboutUsComponent
    }
}
