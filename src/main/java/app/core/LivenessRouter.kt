package app.core

import android.app.Activity

/**
 * The live face scan's router: shows the interactor's front-end states on its screen and lends the
 * scan the hosting activity (the vision SDK's camera needs it).
 */
class LivenessRouter(
    component: Component2<in LivenessInteractor, *>,
    interactor: LivenessInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<LivenessRouter, LivenessInteractor>(component, interactor, composableHolders) {

    /** The hosting activity, while there is one. */
    val windowPreferencesApplier: ActivityWindow?
        get() = (activityHost?.context as? Activity)?.let(::ActivityWindow)

    fun setFrontend(state: LivenessState.FrontEnd) {
        interactor.uiState.update { it.copy(state = state) }
    }

    fun doOnReset() {
        interactor.uiState.update { it.copy(state = LivenessState.BackEnd.Reset) }
    }

    class ActivityWindow(private val activity: Activity) {
        fun applyWindowPreferences(applier: PreferencesApplier) = applier.apply(activity)
    }
}
