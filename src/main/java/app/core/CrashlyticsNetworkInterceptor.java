/*
 * Sends each request first, then checks the response. If the body parses as a JSON object, it is
 * logged to the crash reporter at NETWORK level along with the request URL. The body is buffered
 * in full and parsed from a clone of the buffer, so the original bytes stay readable. Any parsing
 * or logging failure is ignored. The returned response always carries a body rebuilt from a byte
 * copy.
 */
package app.core;

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import javax.inject.Inject;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public final class CrashlyticsNetworkInterceptor implements Interceptor {

    /**
     * Receives each logged entry. Injected and checked non-null at construction.
     */
    public final CrashReporter crashlyticsProvider;

    public final CrashReporter getProviderCrashlytics() {
        return this.crashlyticsProvider;
    }

    @Inject
    public CrashlyticsNetworkInterceptor(CrashReporter providerCrashlytics) {
        Intrinsics.checkNotNullParameter(providerCrashlytics, "providerCrashlytics");
        this.crashlyticsProvider = providerCrashlytics;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        byte[] networkResponse;
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();

        Response response = chain.proceed(request);

        ResponseBody body = response.body();
        if (body != null) {
            try {
                BufferedSource source = body.source();
                // Asking for Long.MAX_VALUE bytes buffers the whole body, so the buffer holds all
                // of it. Cloning the buffer leaves those bytes unread for the bytes() call below.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                MediaType contentType = body.contentType();
                // With no content type the charset is null and nothing is logged. A content type
                // that names no charset falls back to UTF-8.
                Charset charset = contentType != null ? contentType.charset(Charset.forName("UTF-8")) : null;
                if (charset != null) {
                    JsonElement parsed = JsonParser.parseString(buffer.clone().readString(charset));
                    // JSON arrays, primitives and null parse without error but are skipped. Only
                    // objects are logged.
                    JsonObject result = parsed instanceof JsonObject ? (JsonObject) parsed : null;
                    if (result != null) {
                        CrashlyticsLevel level = CrashlyticsLevel.NETWORK;
                        Map<String, String> attrs = MapsKt.mapOf(
                                TuplesKt.to("URL", String.valueOf(request.url())),
                                TuplesKt.to("Response", String.valueOf(result))
                        );
                        this.crashlyticsProvider.logExceptionMessage(
                                level,
                                new CrashlyticsLog(attrs, "Network")
                        );
                    }
                }
            } catch (Exception e) {
                // Logging failures must not affect the response.
            }
        }
        // bytes() reads the whole body, and the response below replaces it. A missing body
        // becomes an empty body.
        ResponseBody textBody = response.body();
        // Because the source is already fully buffered, bytes() drains that buffer rather than the
        // network.
        if (textBody == null || (networkResponse = textBody.bytes()) == null) {
            networkResponse = new byte[0];
        }
        ResponseBody.Companion companion = ResponseBody.Companion;
        ResponseBody currentBody = response.body();
        // The body is rebuilt even when nothing was logged, keeping the original content type so
        // later readers get the full content.
        ResponseBody rebuiltBody = companion.create(networkResponse, currentBody != null ? currentBody.contentType() : null);
        // newBuilder keeps the status and headers and replaces only the body.
        return response.newBuilder().body(rebuiltBody).build();
    }
}
