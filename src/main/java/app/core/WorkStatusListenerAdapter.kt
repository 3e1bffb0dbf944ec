/*
 * Lets Gson write and read a JobWorker.WorkStatusListener whose concrete class is known only at
 * run time. serialize stores the listener's runtime class name under type and its fields under
 * data. deserialize reads the name back, loads that class and has Gson build it from the data
 * object. Both sides must therefore use the same two keys.
 */
package app.core

import cab.snapp.arch2.android.JobWorker
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson's way to a JobWorker.WorkStatusListener, an interface: the JSON names the listener's class
 * ({"type": class name, "data": its fields}), and that class is built from the fields.
 */
class WorkStatusListenerAdapter :
    JsonSerializer<JobWorker.WorkStatusListener>, JsonDeserializer<JobWorker.WorkStatusListener> {

    override fun serialize(src: JobWorker.WorkStatusListener, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty(TYPE, src.javaClass.name)
            // Written with the runtime class rather than the interface, so the concrete listener's
            // own fields end up under data.
            add(DATA, context.serialize(src, src.javaClass))
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): JobWorker.WorkStatusListener {
        // A missing type key, or a name Class.forName cannot load, ends in JsonParseException
        // instead of a listener.
        val type = json.asJsonObject.get(TYPE)?.asString ?: throw JsonParseException("no listener type")
        val listenerClass = try {
            Class.forName(type)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e)
        }
        return context.deserialize(json.asJsonObject.get(DATA), listenerClass)
    }

    private companion object {
        const val TYPE = "type"
        const val DATA = "data"
    }
}
