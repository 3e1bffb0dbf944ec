package app.core;

/**
 * Builds the dashboard unit for the root: every build makes a new component graph over the root's
 * dependencies, the config manager and the app component, with a new interactor and initial state.
 */
public final class DashboardBuilder extends CallBuilder<AppDependencies2> {
    public DashboardBuilder(AppDependencies2 parentDependency) {
        super(parentDependency);
    }

    @Override
    public Router<?, ?> build() {
        return buildRouter();
    }

    @Override
    public ComposeRouter<?, ?> buildRouter() {
        // The app component must already exist, or getComponentOrThrow throws.
        return DashboardComponentFactories.factory().create(new DashboardPresenter(false), new DashboardUiState(),
                getParentDependency(), ContextComponentStore.INSTANCE.createAndGet(getParentDependency().context()),
                CoreComponentHolder.INSTANCE.getComponentOrThrow()).router();
    }
}
