package cab.snapp.dakal.logger

import com.google.gson.JsonObject

/** One call log line; [level] is android.util.Log's priority (6 is an error). */
data class DakalLog(
    val type: LogType,
    val level: Int,
    val tag: String,
    val message: String,
    val throwable: Throwable? = null,
) {
    fun toJsonString(): String = JsonObject().apply {
        addProperty("type", type.name)
        addProperty("level", level)
        addProperty("tag", tag)
        addProperty("message", message)
        throwable?.let { addProperty("error", it.toString()) }
    }.toString()
}
