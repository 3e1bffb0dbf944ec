package app.core

/** An image URL with the headers it is loaded with. */
typealias ImageUrlModel = com.bumptech.glide.load.model.GlideUrl
