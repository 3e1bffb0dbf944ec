/*
 * Adapts Gson to the JsonConverter interface, turning null or empty input into a null result
 * instead of passing it to Gson.
 */
package app.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public final class GsonJsonConverter implements JsonConverter {
    public final Gson gson;

    public GsonJsonConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> T fromJson(String json, Type cls) throws JsonSyntaxException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        // Malformed JSON propagates as JsonSyntaxException.
        return gson.fromJson(json, cls);
    }

    @Override
    public String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
