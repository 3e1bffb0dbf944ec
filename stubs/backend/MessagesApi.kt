// Part of the replacement of the app's backend for local runs and tests: the driver's messages
// (their notification center, kept in the dashboard state of DashboardApi.kt), newest first, a
// page at a time, and marking messages read.
package backend

private const val MESSAGES_PAGE_SIZE = 10

internal fun Backend.messagesApi() {
    route("GET", "v2/driver/notifications", Auth.REQUIRED) { call ->
        val page = (call.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val messages = dashboard(call.me).messages.asReversed()
            .drop((page - 1) * MESSAGES_PAGE_SIZE).take(MESSAGES_PAGE_SIZE)
            .map { message ->
                mapOf(
                    "id" to message.id, "title" to message.title, "body" to message.body,
                    "image_url" to message.imageUrl, "is_read" to message.read,
                    "is_important" to message.important, "created_at" to message.createdAt / 1000,
                )
            }
        mapOf("status" to 200, "data" to mapOf("messages" to messages))
    }
    route("POST", "v2/driver/notifications/seen", Auth.REQUIRED) { call ->
        val ids = call.body.getAsJsonArray("ids")?.map { it.asString }?.toSet()
            ?: throw Fail(400, message = "ids missing")
        val messages = dashboard(call.me).messages.filter { it.id in ids }
        if (messages.isEmpty()) throw Fail(404, message = "no such message")
        messages.forEach { it.read = true }
        mapOf("status" to 200, "data" to mapOf("count" to dashboard(call.me).messages.count { !it.read }))
    }
}
