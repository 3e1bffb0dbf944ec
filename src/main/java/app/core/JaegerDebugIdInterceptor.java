/*
 * OkHttp interceptor that copies each outgoing request and adds a jaeger-debug-id header, then
 * proceeds down the chain with that copy. The header holds the absolute value of a random long,
 * written as decimal text. addHeader appends, so any existing header of that name stays alongside
 * the new one.
 */
package app.core;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class JaegerDebugIdInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        long abs = Math.abs(Random.Default.nextLong());
        String debugId = String.valueOf(abs);
        builder = builder.addHeader("jaeger-debug-id", debugId);
        return chain.proceed(builder.build());
    }
}
