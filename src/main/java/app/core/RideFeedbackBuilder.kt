/*
 * Builds the feedback sheet's component with a new interactor and a blank UI state, and returns
 * its router.
 */
package app.core

/** Builds the post-ride feedback sheet. */
class RideFeedbackBuilder(parentDependency: PostRideChildDependencies) : CallBuilder<PostRideChildDependencies>(parentDependency) {
    override fun build(): PostRideFeedbackState =
        PostRideFeedbackComponent(parentDependency, PostRideFeedbackInteractor(), PostRideFeedbackUiState()).router

    /**
     * Gives the same router, typed for attaching as a child.
     */
    fun buildChild(): ComposeRouter<*, *> = build()
}
