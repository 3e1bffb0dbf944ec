/*
 * Pairs a file path with an OkHttp media type, exposed through getters.
 */
package app.core;

import okhttp3.MediaType;

public final class FilePayload {
    public final String filePath = null;
    public final MediaType type = null;

    public final String getFilePath() {
        return this.filePath;
    }

    public final MediaType getType() {
        return this.type;
    }
}
