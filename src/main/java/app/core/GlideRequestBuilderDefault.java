/*
 * Default factory for the request-builder composition local. invoke always returns null, and the
 * shared INSTANCE is what staticCompositionLocalOf receives.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.Xy1;

public final class GlideRequestBuilderDefault extends Lambda<Xy1<?>> implements Function0<Xy1<?>> {
    public static final GlideRequestBuilderDefault INSTANCE = new GlideRequestBuilderDefault();

    public GlideRequestBuilderDefault() {
        super(0);
    }

    @Override
    public final Xy1<?> invoke() {
        return null;
    }
}
