/*
 * Default factory for the request-options composition local. invoke always returns null, and
 * INSTANCE is the value passed to staticCompositionLocalOf.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.lz1;

public final class GlideRequestOptionsDefault extends Lambda<lz1> implements Function0<lz1> {
    public static final GlideRequestOptionsDefault INSTANCE = new GlideRequestOptionsDefault();

    public GlideRequestOptionsDefault() {
        super(0);
    }

    @Override
    public final lz1 invoke() {
        return null;
    }
}
