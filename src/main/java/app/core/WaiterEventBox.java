/*
 * Wraps one CancellationHandler in a final field; toString prints it as WaiterEB(handler).
 */
package app.core;

public final class WaiterEventBox {

    public final CancellationHandler waiter;

    public WaiterEventBox(CancellationHandler w) {
        waiter = w;
    }

    public String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
