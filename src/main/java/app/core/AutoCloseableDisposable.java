/*
 * Holds a resource and closes it on disposal by casting the held object to AutoCloseable; toString
 * shows the disposed flag and the resource.
 */
package app.core;

public final class AutoCloseableDisposable extends ResourceDisposable {
    @Override
    public final void onDispose(Object obj) {
        // The cast is outside the try, so a value that is not AutoCloseable fails with
        // ClassCastException; failures from close go through NullCheck.wrapOrThrow.
        AutoCloseable autoCloseable = (AutoCloseable) obj;
        try {
            autoCloseable.close();
        } catch (Throwable th) {
            throw NullCheck.wrapOrThrow(th);
        }
    }

    @Override
    public final String toString() {
        boolean isDisposed = isDisposed();
        Object obj = get();
        StringBuilder sb = new StringBuilder();
        sb.append("AutoCloseableDisposable(disposed=");
        sb.append(isDisposed);
        sb.append(", ");
        sb.append(String.valueOf(obj));
        sb.append(")");
        return sb.toString();
    }

    public AutoCloseableDisposable(Object obj) {
        super(obj);
    }
}
