package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector for handling predefined messages from the ride chat view.
 *
 * @param viewModel The view that emits predefined messages.
 * @param dialogView The Cheetah instance that is used to send messages.
 * @param rideInfo The ride information used to identify the chat.
 */
internal class CheetahMessageCollector(
    private val viewModel: RideChatView,
    private val dialogView: Cheetah,
    private val rideInfo: RideChatView,
) {

    /**
     * Collects predefined messages and sends them to the connected chat.
     */
    suspend fun collectPredefinedMessages() {
        // Suspends until the message flow completes or the calling coroutine is cancelled.
        viewModel.sendPredefinedMessages().collect(RideMessageCollector(dialogView, rideInfo))
    }

    private class RideMessageCollector(
        private val dialogView: Cheetah,
        private val rideInfo: RideChatView,
    ) : FlowCollector<Pair<Int, String>> {

        /**
         * Handles the emission of predefined messages and sends them to the chat if connected.
         *
         * @param value A pair whose second value is the message text.
         */
        override suspend fun emit(value: Pair<Int, String>) {
            val dialogView = dialogView
            
            // While disconnected, an emission starts the connection again and is sent all the
            // same, as the typed messages are.
            if (!dialogView.isConnected) {
                dialogView.connect()
            }

            // Each findChat lookup may return null, which skips that step; the read marker is
            // updated before the text is sent.
            dialogView.findChat(rideInfo.rideId)
                ?.updateLastReadMessage()

            dialogView.findChat(rideInfo.rideId)
                ?.sendTextMessage(value.second)
        }
    }
}
