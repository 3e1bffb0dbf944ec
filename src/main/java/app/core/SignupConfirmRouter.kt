package app.core

/** Router of the signup's confirm step; it opens nothing of its own. */
class SignupConfirmRouter(
    component: Component2<in SignupConfirmPresenter, *>,
    interactor: SignupConfirmPresenter,
    composableHolders: ComposableHolders,
) : ComposeRouter<SignupConfirmRouter, SignupConfirmPresenter>(component, interactor, composableHolders)
