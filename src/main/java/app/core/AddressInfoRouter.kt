package app.core

/** Router of the signup's address step; it opens nothing of its own. */
class AddressInfoRouter(
    component: Component2<in AddressInfoInteractor, *>,
    interactor: AddressInfoInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<AddressInfoRouter, AddressInfoInteractor>(component, interactor, composableHolders)
