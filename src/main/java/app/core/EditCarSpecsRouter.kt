package app.core

/** Router of the car-specs form: it opens the camera for the card photos and has no children. */
class EditCarSpecsRouter(
    component: EditCarSpecsComponent,
    interactor: EditCarSpecsScreen,
    composableHolders: ComposableHolders,
) : ComposeRouter<EditCarSpecsRouter, EditCarSpecsScreen>(component, interactor, composableHolders)
