/*
 * Extends Glide so that it can load SVG images.
 */
package cab.snapp.driver.imageloader

import android.content.Context
import app.core.GlideAppModule
import core.SvgDrawable
import core.SvgDrawableTranscoder
import core.SvgStreamDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import java.io.InputStream

class SvgGlideModule : GlideAppModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The appended decoder turns an InputStream into an SVG, and the registered transcoder
        // turns that SVG into an SvgDrawable.
        registry.register(SVG::class.java, SvgDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgStreamDecoder())
    }

    /**
     * Returning false stops Glide from also scanning the manifest for modules.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
