/*
 * Models an image source: either a Glide URL or a local path with a show flag.
 */
package app.core

import com.bumptech.glide.load.model.GlideUrl

sealed class ImageSource {
    data class UrlSource(val glideUrl: GlideUrl?) : ImageSource()
    data class UriSource(val imagePath: String?, val showImage: Boolean = false) : ImageSource()
}
