/*
 * Exposes the scan's router; Creator builds one from the interactor, its UI state, and the scan,
 * parent and app dependencies.
 */
package app.core;

/** The live face scan's component. */
public interface LivenessComponent extends Component2<LivenessInteractor, FacialLivenessDataProvider> {
    LivenessRouter router();

    interface Creator {
        LivenessComponent create(LivenessInteractor interactor, LivenessUiState uiState, FacialLivenessDependencies dependencies,
                ParentDependencies parentDependencies, AppComponent appComponent);
    }
}
