/*
 * Broadcasts FaceEvent values through an RxJava PublishSubject. publishEvent pushes each event to
 * everyone subscribed at that moment, and getEventsObservable hands out a view for subscribing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * EventBus for passing messages
 */
public final class EventBusImpl implements EventPublisher {

    public final PublishSubject<FaceEvent> eventsSubject;

    public EventBusImpl() {
        PublishSubject<FaceEvent> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.eventsSubject = subject;
    }

    @Override
    public Observable<FaceEvent> getEventsObservable(){
    
        // hide() wraps the subject so subscribers cannot cast it back and emit events. Events
        // published before a subscription are not replayed to it.
        Observable<FaceEvent> observable = this.eventsSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "eventsPublishSubject.hide()");
    return observable;
    }

    @Override
    public void publishEvent(FaceEvent event){
    
        Intrinsics.checkNotNullParameter(event, "event");
        this.eventsSubject.onNext(event);
    }
}
