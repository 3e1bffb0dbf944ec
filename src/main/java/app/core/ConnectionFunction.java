/*
 * Routes each Function.apply call to one of three ObservableOperators methods. The switchId fixed
 * at construction picks the method, and the argument is cast to the type that method takes.
 */
package app.core;

import java.util.function.Function;

public final class ConnectionFunction implements Function {
    public final int switchId;

    public final ObservableOperators operator;

    public ConnectionFunction(ObservableOperators operator, int switchId) {
        this.switchId = switchId;
        this.operator = operator;
    }

    @Override
    public final Object apply(Object obj) {
        // Any switchId other than 0 or 1 falls to connect, so both 2 and -1 cast the argument to
        // ConnectRequest.
        switch (switchId) {
            case 0:
                return operator.publish((ConnectableSource) obj);
            case 1:
                return operator.unsubscribe((Subscription2) obj);
            default:
                return operator.connect((ConnectRequest) obj);
        }
    }
}
