package app.core

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The map of the app's screens, drawn by the engine [map]: the map views registered with it take
 * its commands (by view id), and what happens on them (camera moves, animations ending) comes out
 * of [eventsObservable].
 */
class MapModule(val map: MapBootstrap) {
    private val views = LinkedHashMap<Int, AbstractMapView>()
    private val events = PublishSubject.create<FaceEvent>()

    /** The position a view starts from before it is given one: [lat], [lng] at [zoom]. */
    var defaultPosition: CameraPosition = CameraPosition.builder().target(0.0, 0.0).zoom(10f).build()
        private set

    val eventsObservable: Observable<FaceEvent> get() = events.hide()

    @JvmName("events")
    fun getEventsObservable(): Observable<FaceEvent> = eventsObservable

    fun attachView(view: AbstractMapView) {
        views[view.mapID()] = view
        if (view.cameraPosition() == null) view.moveCamera(defaultPosition)
    }

    fun detachView(view: AbstractMapView) {
        views.remove(view.mapID())
    }

    /** Runs [command] on the view it names; a view that is not registered leaves it undone. */
    fun executeCommand(command: MapCommand) {
        command.mapModule = this
        views[command.mapId]?.let { command.execute(it) }
    }

    fun publishEvent(event: FaceEvent) {
        events.onNext(event)
    }

    /** Where the views start, and the views still without a position go. */
    fun setDefaultLocation(lat: Double, lng: Double, zoom: Float) {
        defaultPosition = CameraPosition.builder().target(lat, lng).zoom(zoom).build()
        views.values.filter { it.cameraPosition() == null }.forEach { it.moveCamera(defaultPosition) }
    }
}
