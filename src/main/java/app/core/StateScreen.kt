package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * A unit's Compose view that draws its presenter handler's state and sends it the view's events;
 * it is its own view constructor and has nothing to do on attach or detach.
 */
abstract class StateScreen<S, E>(
    override val navigatorContainer: NavigatorContainer,
    protected val presenterHandler: PresenterHandler<S, E>,
) : BaseView, ComposeViewConstructor {
    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() {}

    override fun onDetach() {}

    @Composable
    protected fun collectState(): State<S> = presenterHandler.uiState.collectAsStateWithLifecycle()
}
