/*
 * Turns Glide callbacks into a producer: a ready resource is sent as one Success and the channel
 * closed; a failure goes to failException.
 */
package app.core

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ImageLoadListener(
    private val producerScope: ProducerScope<ImageLoadResult>,
    private val failException: (throwable: Throwable?) -> Unit,
) : GlideRequestListener<Any> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: ImageTarget<Any>?,
        isFirstResource: Boolean,
    ): Boolean {
        failException(e)
        // False lets Glide still notify the target of the failure.
        return false
    }

    override fun onResourceReady(resource: Any?, model: Any?, target: ImageTarget<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        producerScope.trySendBlocking(
            ImageLoadResult.Success(
                resource = resource,
                dataSource = toDataSource(dataSource),
            ),
        )
        // Closing after the single send ends the producer's stream after one result.
        producerScope.channel.close()
        return true
    }
}
