/*
 * Performs an HTTP call for native code: method, URI, headers and body are read from a native
 * event's properties, sent with an azure-core HttpClient, and the status, headers and body, or an
 * error message, are written into the event result's properties. SendHttpRequest opens the handles
 * and collections in nested try-with-resources so they close in reverse order, then send blocks on
 * a latch until the callback fires or the timeout lapses. Failures while building or sending are
 * written to the response exception property, while failures opening the handles are discarded.
 */
package com.azure.android.ai.vision.common.implementation;

import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionEventArgsJNI;
import com.azure.ai.vision.common.internal.implementation.VisionResultJNI;
import com.azure.android.ai.vision.common.PropertyCollection;
import com.azure.android.core.http.HttpCallback;
import com.azure.android.core.http.HttpClient;
import com.azure.android.core.http.HttpMethod;
import com.azure.android.core.http.HttpRequest;
import com.azure.android.core.http.HttpResponse;
import com.azure.android.core.util.CancellationToken;
import com.azure.android.core.util.Header;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class SessionUtils {
    /**
     * handle is a vision event args handle: its own properties describe the request, and its
     * result's properties receive the response.
     */
    public static void SendHttpRequest(SafeHandle handle, HttpClient client)
    {
        try (SafeHandle hResult = VisionEventArgsJNI.getResultHandle(handle)) {
            try (SafeHandle hResultProperties = VisionResultJNI.getPropertiesHandle(hResult)) {
                try (SafeHandle hWebRequestProperties = com.azure.ai.vision.common.internal.implementation.VisionEventArgsJNI.getPropertiesHandle(handle)) {
                    try (PropertyCollection responseProperties = new PropertyCollection(hResultProperties)) {
                        try (PropertyCollection requestProperties = new PropertyCollection(hWebRequestProperties)) {
                            // Create the new request
                            HttpMethod method = HttpMethod.valueOf(requestProperties.getProperty("service.transport.http.request.method"));
                            String uri = requestProperties.getProperty("service.transport.http.request.uri");
                            HttpRequest request = new HttpRequest(method, uri);
                            // Set headers
                            String[] headers = requestProperties.getProperty("service.transport.http.request.headers").split("\n");
                            for (String header : headers) {
                                request.setHeader(header, requestProperties.getProperty("service.transport.http.request.headers." + header));
                            }
                            // Set Buffer
                            byte[] requestContent = PropertiesJNI.getPropertyBinary(hWebRequestProperties, 0, "service.transport.http.request.content");
                            if (requestContent != null) {
                                request.setBody(requestContent);
                            }

                            // Send the request and fill the result properties
                            int timeoutSeconds = Integer.parseInt(requestProperties.getProperty("service.endpoint.timeoutseconds", "60") );
                            send(request, client, responseProperties, hResultProperties, timeoutSeconds);
                        } catch (Throwable e) {
                            // Any error in parsing the method, building the request or sending is
                            // stored as the exception string instead of propagating to native
                            // code.
                            PropertiesJNI.setPropertyString(hResultProperties, 0, "service.transport.http.response.exception", e.toString());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Errors from opening the handles are discarded, so no result property is set for
            // them.
            e.toString();
        }
    }

    /**
     * Makes the asynchronous client blocking: the callback fills the properties and counts the
     * latch down, while the calling thread waits up to timeoutSeconds.
     */
    private static void send(HttpRequest request, HttpClient client, PropertyCollection responseProperties, SafeHandle responsePropertiesHandle, int timeoutSeconds) {
        CancellationToken cancellationToken = new CancellationToken();
        CountDownLatch latch = new CountDownLatch(1);
        client.send(request, cancellationToken, new HttpCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                int statusCode = response.getStatusCode();
                responseProperties.setProperty("service.transport.http.response.status", String.valueOf(statusCode));

                // Header names are accumulated newline-terminated, e.g. two headers A and B give
                // "A\nB\n", the same shape the request side splits on.
                String headers = "";
                for (Header header : response.getHeaders())
                {
                    headers = headers + header.getName() + "\n";
                    responseProperties.setProperty("service.transport.http.response.headers." + header.getName(), header.getValue());
                }
                responseProperties.setProperty("service.transport.http.response.headers", headers);

                byte[] responseContent = response.getBodyAsByteArray();
                // The body is stored as binary through the raw handle.
                PropertiesJNI.setPropertyBinary(responsePropertiesHandle, 0, "service.transport.http.response.content", responseContent);

                latch.countDown();
            }

            @Override
            public void onError(Throwable error) {
                PropertiesJNI.setPropertyString(responsePropertiesHandle, 0, "service.transport.http.response.exception", error.getLocalizedMessage());
                latch.countDown();
            }
        });

        try {
            // await returns false when the timeout lapses; the request is then cancelled and a
            // timeout message recorded.
            if (!latch.await(timeoutSeconds, TimeUnit.SECONDS))
            {
                cancellationToken.cancel();
                PropertiesJNI.setPropertyString(responsePropertiesHandle, 0, "service.transport.http.response.exception", "Timeout waiting for response.");
            }
        } catch (InterruptedException e) {
            cancellationToken.cancel();
            // Restores the interrupt flag that await cleared so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
            PropertiesJNI.setPropertyString(responsePropertiesHandle, 0, "service.transport.http.response.exception", "Interrupted waiting for response.");
        }
    }

}
