package app.core

import com.bumptech.glide.load.model.GlideUrl

/** A document photo: none yet, the one on the server, or one just taken on this device. */
sealed class DocumentImageUrl {
    object Empty : DocumentImageUrl()

    data class Remote(val url: GlideUrl) : DocumentImageUrl()

    data class Local(val path: String?) : DocumentImageUrl()

    data class Captured(val path: String?) : DocumentImageUrl()
}
