/*
 * OkHttp interceptor that ends the chain here. It gives the request to an HttpCallExecutor and
 * returns that executor's response.
 */
package app.core;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CronetInterceptor implements Interceptor {
    public final HttpCallExecutor executor;

    public CronetInterceptor(HttpCallExecutor httpRequestExecutor) {
        Intrinsics.checkNotNullParameter(httpRequestExecutor, "cronetRequestExecutor");
        this.executor = httpRequestExecutor;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Intrinsics.checkNotNullExpressionValue(request, "chain.request()");
        // chain.proceed is never called, so interceptors after this one and OkHttp's own network
        // stage do not run for this request.
        return this.executor.execute(request);
    }
}
