/*
 * Holds the ride state in a BehaviorRelay, which replays the latest value to each new subscriber
 * and then passes on later changes. Each to… method pushes a new RideStateEntity with a fixed
 * code: -1 offline, 0 online, 1 offering, 2 in-ride offering, 3 to 7 from accepted through final
 * destination, and 9 finish. No method emits 8, and transitions aren't checked, so the methods can
 * be called in any order.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;
import com.jakewharton.rxrelay2.BehaviorRelay;

@StabilityInferred(parameters = 0)
public final class RideStateMachine {
    public static final int $stable = 8;

    /**
     * Created without a seed value, so subscribers receive nothing until the first transition
     * call.
     */
    public final BehaviorRelay<RideStateEntity> stateEntity = BehaviorRelay.create();

    public RideStateMachine() {}

    public BehaviorRelay<RideStateEntity> getStateEntity() {
        return stateEntity;
    }

    public void toOffline() {
        stateEntity.accept(new RideStateEntity(-1));
    }

    public void toOnline() {
        stateEntity.accept(new RideStateEntity(0));
    }

    public void toInRideOffering() {
        stateEntity.accept(new RideStateEntity(2));
    }

    public void toOffering() {
        stateEntity.accept(new RideStateEntity(1));
    }

    public void toAccepted() {
        stateEntity.accept(new RideStateEntity(3));
    }

    public void toArrivedToOrigin() {
        stateEntity.accept(new RideStateEntity(4));
    }

    public void toBoarded() {
        stateEntity.accept(new RideStateEntity(5));
    }

    public void toArrivedTo1stDestination() {
        stateEntity.accept(new RideStateEntity(6));
    }

    public void toArrivedFinalDestination() {
        stateEntity.accept(new RideStateEntity(7));
    }

    public void toFinish() {
        stateEntity.accept(new RideStateEntity(9));
    }
}
