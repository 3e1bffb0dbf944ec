package app.core

import cab.snapp.driver.App

/** Builds the about-us unit: a new component graph, interactor and state on each call. */
class AboutUsBuilder(parentDependency: AboutUsDependencies) : CallBuilder<AboutUsDependencies>(parentDependency) {
    override fun build(): TermsRouter = AboutUsComponentFactory.factory().create(
        AboutUsPresenter(),
        AboutUsUiState(versionName = App.appContext.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty() }),
        parentDependency,
        CoreComponentHolder.getComponentOrThrow(),
    ).router()
}
