package app.core

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/** Image URLs of the driver's own files, which the server gives only with the driver's token. */
object GlideUrlFactory {
    fun getGlideUrl(url: String, token: String): GlideUrl =
        GlideUrl(url, LazyHeaders.Builder().addHeader("Authorization", token).build())
}
