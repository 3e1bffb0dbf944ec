package app.core

/** Carries out each action of the car-specs form's view on [eventReceiver]. */
class EditCarSpecsEventCollector(private val eventReceiver: EditCarSpecsScreen) : suspend (EditCarSpecsUpdate) -> Unit {
    override suspend fun invoke(update: EditCarSpecsUpdate) {
        update.applyTo(eventReceiver)
    }
}
