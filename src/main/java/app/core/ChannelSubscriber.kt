/*
 * A coroutine that owns a channel and closes it when the coroutine ends. Normal completion closes
 * the channel plainly, and failure closes it with the cause. If that close fails because the
 * channel was already closed, an unhandled cause goes to the coroutine exception handler.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

class ChannelSubscriber<E>(
    parentContext: CoroutineContext,
    channel: AbstractChannel<E>
) : ChannelReceiver<E>, CoroutineChannel<E>(parentContext, channel, active = true, autoCancel = true) {

    override val isActive: Boolean
        get() = super.isActive

    override fun onCompleted(value: Unit) {
        channel.close()
    }

    override fun closeOnFailure(cause: Throwable, handled: Boolean) {
        // close returns false when the channel is already closed, so an unhandled cause would
        // otherwise be lost.
        if (!channel.close(cause) && !handled) {
            handleCoroutineException(context, cause)
        }
    }

}
