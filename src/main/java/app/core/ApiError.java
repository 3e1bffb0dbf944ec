/*
 * Parses the error object of a JSON response into a numeric code and a message.
 */
package app.core;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiError {
    public int errorCode;
    public String errorMessage;

    @NonNull
    public static ApiError fromJsonString(@NonNull String json) throws JSONException {
        // The "error" member is turned into a string and parsed again; if it is missing, the empty
        // string makes this throw JSONException.
        JSONObject jSONObject = new JSONObject(new JSONObject(json).optString("error"));
        // Absent keys give code 0 and an empty message.
        int optInt = jSONObject.optInt("code");
        String optString = jSONObject.optString("message");
        ApiError apiError = new ApiError();
        apiError.errorCode = optInt;
        apiError.errorMessage = optString;
        return apiError;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @NonNull
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
