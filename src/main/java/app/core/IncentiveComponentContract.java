package app.core;

/** Component of the incentive unit; its accessors are what the incentive history takes from it. */
public interface IncentiveComponentContract extends Component2<IncentiveInteractor, IncentiveDataProvider>, IncentiveDependencies {
    IncentiveRouter router();

    interface Builder {
        IncentiveComponentContract create(IncentiveInteractor interactor, IncentiveUiState uiState,
                IncentiveDependencies2 dependencies, ParentDependencies parentDependencies, AppComponent7 networkComponent);
    }
}
