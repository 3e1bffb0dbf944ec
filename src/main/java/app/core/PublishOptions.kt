package app.core

/** Told whether a publish reached the broker. */
fun interface PublishOptions {
    fun onPublish(success: Boolean)
}
