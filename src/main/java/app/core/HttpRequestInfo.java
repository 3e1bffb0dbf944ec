/*
 * Read-only view of an HTTP request: its method, URL, parsed headers, content type and body.
 */
package app.core;

import java.util.List;

public interface HttpRequestInfo {
   List<HttpHeader2> getParsedRequestHeaders();

   String getRequestContentType();

   /**
    * The flag selects the encoded or plain form of the URL.
    */
   String getFormattedUrl(boolean encoded);

   String getMethod();

   String getRequestBody();
}
