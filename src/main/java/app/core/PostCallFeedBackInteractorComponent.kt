package app.core

/** Router of the post-call feedback; it attaches no children. */
class PostCallFeedBackInteractorComponent(
    component: Component2<in PostCallFeedBackController, *>,
    interactor: PostCallFeedBackController,
    composableHolders: ComposableHolders,
) : ComposeRouter<PostCallFeedBackInteractorComponent, PostCallFeedBackController>(component, interactor, composableHolders)
