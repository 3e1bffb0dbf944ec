/*
 * Builds a JsonModel from a JSONObject and a TimeProvider, throwing JSONException when the data
 * cannot be parsed.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonModelBuilder {

    JsonModel buildFromJson(TimeProvider timeProvider, JSONObject data) throws JSONException;
}
