package app.core

/** The full-screen picture's router; the unit opens nothing of its own. */
class FullScreenImageRouter(
    component: FullScreenImageComponent,
    interactor: FullScreenImageInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<FullScreenImageRouter, FullScreenImageInteractor>(component, interactor, composableHolders)
