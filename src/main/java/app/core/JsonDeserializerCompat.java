/*
 * A Gson-style deserializer contract that turns a JsonElement of a given Type into a T, using a
 * compat context.
 */
package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface JsonDeserializerCompat<T> {
    T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContextCompat jsonDeserializationContext) throws JsonParseException;
}
