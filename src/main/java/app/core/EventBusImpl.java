package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Es1;
import app.core.K61;

/**
 * EventBus for passing messages
 */
public final class EventBusImpl implements EventPublisher {

    public final Es1<FaceEvent> eventsSubject;

    /**
     * create() is checked for null so that eventsSubject is never null once the constructor
     * finishes.
     */
    public EventBusImpl() {
        Es1<FaceEvent> subject = Es1.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.eventsSubject = subject;
    }

    @Override
    public K61<FaceEvent> getEventsObservable(){
    
        // Subscribers get the hide() result, not the field itself.
        K61<FaceEvent> observable = this.eventsSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "eventsPublishSubject.hide()");
    return observable;
    }

    @Override
    public void publishEvent(FaceEvent event){
    
        // A null event throws NullPointerException and is never passed to onNext.
        Intrinsics.checkNotNullParameter(event, "event");
        this.eventsSubject.onNext(event);
    }
}
