/*
 * Creates HttpRequest2 objects from a URL and headers; the one-argument form passes an empty,
 * immutable header map.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class HttpRequestFactory {

    public HttpRequest2 buildHttpGetRequest(String url) {
        return buildHttpGetRequest(url, Collections.emptyMap());
    }

    public HttpRequest2 buildHttpGetRequest(String url, Map<String, String> headers) {
        return new HttpRequest2(url, headers);
    }
}
