package app.core

import kotlinx.coroutines.flow.StateFlow

/** What the post-ride screen reads and where it sends its intents. */
interface PostRideContract {
    interface Presenter {
        val uiState: StateFlow<PostRideUiState>

        fun onIntent(intent: PostRideIntent)
    }
}
