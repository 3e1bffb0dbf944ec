package app.core

/** Router of the full ride chat screen; it attaches no children. */
class RideChatRouter(
    component: Component2<in RideChatPresenter, *>,
    interactor: RideChatPresenter,
    composableHolders: ComposableHolders,
) : ComposeRouter<RideChatRouter, RideChatPresenter>(component, interactor, composableHolders)
