/*
 * A stateless function whose invoke returns its argument unchanged, null included; INSTANCE lets
 * callers share one object.
 */
package app.core;

import app.core.QC0;
import app.core.Wi0;

public final class IdentityFunction extends QC0<Object> implements Wi0<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
