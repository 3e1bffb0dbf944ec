package app.core

import cab.snapp.snapp_core_messaging.CoreMessaging
import kotlin.coroutines.cancellation.CancellationException

suspend fun fetchLatestMessageAsync(corMessaging: CoreMessaging, messageId: String) {
    // Any failure other than cancellation while fetching or storing the message is ignored
    try {
        // A null result from the retried fetch skips the insert. Storing runs only after a
        // non-null fetch.
        retryIO(retry = 3) {
            corMessaging.messageRepository.fetchLatestMessage(messageId)
        }?.also { data ->
            corMessaging.messageRepository.insertOrUpdateFetchedMessage(data)
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
    }
}
