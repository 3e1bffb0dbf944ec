/*
 * Bridges the map module's Rx event stream into coroutines and keeps the interactor's desired
 * destination at the camera's latest position. collectMapEvents converts the observable with
 * asFlow and collects it with MapEventFlowCollector, which writes to the interactor. The call
 * suspends until the observable ends or the coroutine is cancelled.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.asFlow

public class MapEventsCollectorJob public constructor(interactor: DesiredDestinationMainInteractor) {
    private val interactor: DesiredDestinationMainInteractor = interactor
    public suspend fun collectMapEvents() {
        this.interactor.mapModule.getEventsObservable().asFlow().collect(MapEventsCollectorJob.MapEventFlowCollector(this.interactor))
    }

    public class MapEventFlowCollector public constructor(interactor: DesiredDestinationMainInteractor) : FlowCollector<FaceEvent> {
        private val interactor: DesiredDestinationMainInteractor = interactor
        override suspend fun emit(value: FaceEvent) {
            val event = value
            // Only camera-moved events that are also CameraMovementModel move the desired
            // destination; all other events are dropped.
            if (event.type == CameraMovementModel.CAMERA_MOVED && (event as? CameraMovementModel) != null) {
                // The cast cannot fail, because the check above already confirmed the type.
                val cameraMovementModel = event as CameraMovementModel
                // Each camera move replaces the previous value, so the last movement wins.
                this.interactor.currentDesiredDestination = LatLng2(cameraMovementModel.getLatitude(), cameraMovementModel.getLongitude())
            }
        }
    }
}
