package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** What the face check's steps take from it: texts, the shared check state and its step channel. */
interface FacialOnBoardingDependencies {
    fun dehkhoda(): DehkhodaProvider

    fun faceRepository(): FaceRepository

    /** The face check's step channel: each step says here where the check goes next. */
    fun facialNavigationLocalAction(): MutableSharedFlow<RequestState>
}
