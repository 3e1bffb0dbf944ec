package app.core;

import java.lang.reflect.Type;

/** Turns JSON text into objects and back; {@link GsonJsonConverter} does it with Gson. */
public interface JsonConverter {
    <T> T fromJson(String json, Type cls);

    String toJson(Object obj);
}
