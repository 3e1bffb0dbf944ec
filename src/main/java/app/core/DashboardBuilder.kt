package app.core

/**
 * The root's builder of the dashboard unit, standing in for DashboardBuilder.java while the
 * dashboard's component (DashboardComponentFactories) is not in the build: the route to the
 * dashboard fails plainly until then.
 */
class DashboardBuilder(parentDependency: AppDependencies2) : CallBuilder<AppDependencies2>(parentDependency) {
    override fun build(): Router<*, *> = throw UnsupportedOperationException("The dashboard unit is not in the build yet")
}
