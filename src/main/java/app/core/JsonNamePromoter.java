/*
 * Abstract hook over a Gson JsonReader. Its static INSTANCE stays null until something assigns it.
 */
package app.core;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class JsonNamePromoter {
    public static JsonNamePromoter INSTANCE;

    public abstract void promoteNameToValue(JsonReader reader) throws IOException;
}
