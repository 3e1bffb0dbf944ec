/*
 * Defines how a shared flow turns its subscriber count into start and stop commands, with eager,
 * lazy and while-subscribed presets in the companion.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand

interface SharingStrategy {
    fun command(subscriptionCount: CallStateFlow<Int>): Flow<SharingCommand>

    companion object {
        val eagerly: SharingStrategy = EagerlyStrategy()
        val lazily: SharingStrategy = LazilyStrategy()
        fun WhileSubscribed(
            stopTimeoutMillis: Long = 0L,
            replayExpirationMillis: Long = Long.MAX_VALUE
        ): SharingStrategy = WhileSubscribedStrategy(stopTimeoutMillis, replayExpirationMillis)
    }
}
