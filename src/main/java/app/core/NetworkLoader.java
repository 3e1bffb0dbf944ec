package app.core;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loading routine for network requests.
 */
public interface NetworkLoader {
    /**
     * Loads the response for the given request.
     *
     * @param request sent request to an HTTP server.
     */
    @NonNull
    Response load(@NonNull Request request) throws IOException;

    /**
     * Shuts this loader down.
     */
    void shutdown();
}
