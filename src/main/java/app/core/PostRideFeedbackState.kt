package app.core

/** Router of the post-ride feedback sheet; the sheet attaches no children. */
class PostRideFeedbackState(
    component: Component2<in PostRideFeedbackInteractor, *>,
    interactor: PostRideFeedbackInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<PostRideFeedbackState, PostRideFeedbackInteractor>(component, interactor, composableHolders)
