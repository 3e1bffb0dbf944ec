/*
 * Iterator base whose next delegates to the subclass's zza and whose remove always throws
 * UnsupportedOperationException, so elements cannot be removed through it.
 */
package app.core;

import com.google.android.gms.internal.measurement.zziw;

public abstract class ReadOnlyIterator implements zziw {

    @Override
    public final Object next() {
        return zza();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
