/*
 * Default factory for the request-manager composition local. invoke always returns null, and
 * INSTANCE is the value passed to staticCompositionLocalOf.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.gz1;

public final class GlideRequestManagerDefault extends Lambda<gz1> implements Function0<gz1> {
    public static final GlideRequestManagerDefault INSTANCE = new GlideRequestManagerDefault();

    public GlideRequestManagerDefault() {
        super(0);
    }

    @Override
    public final gz1 invoke() {
        return null;
    }
}
