package app.core;

/**
 * Publishes face events; subscribers read them through getEventsObservable.
 */
public interface EventPublisher {

    void publishEvent(FaceEvent faceEvent);

    Observable2<FaceEvent> getEventsObservable();
}
