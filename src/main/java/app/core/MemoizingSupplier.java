/*
 * Wraps a zzif supplier so that its zza result is computed once and cached; later calls return the
 * cached value. toString shows the cached value once it exists and the delegate before that.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzif;

import java.io.Serializable;

import javax.annotation.CheckForNull;

public final class MemoizingSupplier implements Serializable, zzif {
    public final zzif delegate;
    /**
     * Both cache fields are transient, so a deserialized copy starts uninitialized and calls the
     * delegate again.
     */
    public transient volatile boolean initialized;
    @CheckForNull
    public transient Object value;

    public MemoizingSupplier(zzif delegate) {
        // getClass() throws on a null delegate.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.initialized) {
            StringBuilder sb2 = new StringBuilder("<supplier that returned ");
            sb2.append(this.value);
            sb2.append(">");
            obj = sb2.toString();
        } else {
            obj = this.delegate;
        }
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final Object zza() {
        // Double-checked locking: the volatile flag is read without the lock, and only the first
        // caller that still finds it false inside the lock calls the delegate. The value is
        // written before the flag, so any reader that sees true also sees the value.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object result = this.delegate.zza();
                    this.value = result;
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }
}
