/*
 * Atomic reference whose writes can be recorded in a TraceLog. Every write goes through the static
 * field updater on the volatile value. When trace is anything other than
 * TraceLog.Default.INSTANCE, each write appends a text entry describing it. The getValue and
 * setValue overloads that take a KProperty let it act as a Kotlin property delegate.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TracedAtomicRef<T> {
    @Deprecated
    public static final AtomicReferenceFieldUpdater<TracedAtomicRef<?>, Object> valueUpdater;
  public final TraceLog trace;
    private volatile T value;

    static {
        // The Companion instance is created and discarded; it has no state.
        new Companion(null);
        // The field is looked up by name, so "value" must match the field above.
        valueUpdater = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(TracedAtomicRef.class, Object.class, "value");
    }

    public TracedAtomicRef(T value, TraceLog trace) {
        // The trace must be non-null, but the initial value may be null.
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.trace = trace;
        valueUpdater.set(this, value);
    }
    public final boolean compareAndSet(T expect, T update){
    
        boolean res;
        // Loops only while the CAS fails yet the current value is still the same reference as
        // expect; any other value ends with false. The comparison uses ==, not equals.
        while (true) {
            if (valueUpdater.compareAndSet(this, expect, update)) {
                res = true;
                break;
            }
            if (valueUpdater.get(this) != expect) {
                res = false;
                break;
            }
        }

  // Only successful swaps are logged, for example CAS(1, 2) after replacing 1 with 2.
  if(res && this.trace != TraceLog.Default.INSTANCE) {
      this.trace.append("CAS(" + expect + ", " + update + ')');
}

  return res;
    }

    public final T getAndSet(T value){
    
        // The log entry records both the new and the old value, for example getAndSet(5):3 when 5
        // replaces 3.
        T old = (T) valueUpdater.getAndSet(this, value);
        if(this.trace != TraceLog.Default.INSTANCE) {
            this.trace.append("getAndSet(" + value + "):" + old);
}

        return old;
    }

    public final TraceLog getTrace(){
    return this.trace;
    }

    public final T getValue(){

        return this.value;
    }

    public final void lazySet(T value){
    
        // lazySet is an ordered write that other threads may observe later than a plain set; the
        // trace entry is appended after it.
        valueUpdater.lazySet(this, value);
        if(this.trace != TraceLog.Default.INSTANCE) {
            this.trace.append("lazySet(" + value + ')');
}

    }

    public final void setValue(T value){
    
        valueUpdater.set(this, value);
        if(this.trace != TraceLog.Default.INSTANCE) {
            this.trace.append("set(" + value + ')');
}

    }

    @Override
    public String toString(){
        return String.valueOf(this.value);
    }

    /**
     * Delegate operators: thisRef is ignored and property must be non-null; both simply forward to
     * the plain accessors, so delegate writes are traced too.
     */
    public final T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return getValue();
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        setValue(value);
    }

    public static final class Companion {
        private Companion(){
        }

        public Companion(DefaultConstructorMarker marker){
            this();
        }
    }
}
