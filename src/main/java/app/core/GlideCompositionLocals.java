/*
 * Declares three static composition locals for Glide request objects. Each defaults through a
 * lambda that returns null, so reading one with no matching provider above yields null. The
 * getters return the same instances as the public fields.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.core.Xy1;
import app.core.gz1;
import app.core.lz1;

public final class GlideCompositionLocals {

    /**
     * With staticCompositionLocalOf, changing a provided value recomposes the whole provided
     * subtree rather than tracking individual readers.
     */
    public static final ProvidableCompositionLocal<Xy1<?>> localGlideRequestBuilder = CompositionLocalKt.staticCompositionLocalOf(GlideRequestBuilderDefault.INSTANCE);

    public static final ProvidableCompositionLocal<gz1> localGlideRequestManager = CompositionLocalKt.staticCompositionLocalOf(GlideRequestManagerDefault.INSTANCE);

    public static final ProvidableCompositionLocal<lz1> localGlideRequestOptions = CompositionLocalKt.staticCompositionLocalOf(GlideRequestOptionsDefault.INSTANCE);

    public static final ProvidableCompositionLocal<Xy1<?>> getLocalGlideRequestBuilder() {
        return localGlideRequestBuilder;
    }

    public static final ProvidableCompositionLocal<gz1> getLocalGlideRequestManager() {
        return localGlideRequestManager;
    }

    public static final ProvidableCompositionLocal<lz1> getLocalGlideRequestOptions() {
        return localGlideRequestOptions;
    }
}
