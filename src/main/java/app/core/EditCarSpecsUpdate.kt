package app.core

/** An action of the car-specs form's view, carried out on its interactor. */
fun interface EditCarSpecsUpdate {
    fun applyTo(screen: EditCarSpecsScreen)
}
