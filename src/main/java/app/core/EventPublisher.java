/*
 * Declares publishing of FaceEvent values and an RxJava Observable of FaceEvent values.
 */
package app.core;
import io.reactivex.Observable;

public interface EventPublisher {

    void publishEvent(FaceEvent faceEvent);

    Observable<FaceEvent> getEventsObservable();
}
