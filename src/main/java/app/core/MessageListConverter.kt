/*
 * Lets Room store a list of Message as one JSON string, using Gson in both directions.
 */
package app.core

import androidx.room.TypeConverter
import app.galdeto.dehkhoda.publics.model.Message
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MessageListConverter : StringConverter<List<Message>> {
    @TypeConverter
    @Suppress("TooGenericExceptionCaught")
    override fun to(raw: String): List<Message> {
        return try {
            // The anonymous TypeToken keeps the List<Message> element type, so Gson builds Message
            // objects. Malformed JSON is caught and yields an empty list.
            Gson().fromJson(raw, object : TypeToken<List<Message>>() {}.type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    @TypeConverter
    override fun from(data: List<Message>): String {
        // A new Gson instance is created on each call.
        return Gson().toJson(data)
    }
}
