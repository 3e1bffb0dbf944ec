// Stand-in for the network route from the device to the Azure Face service, which can't be reached
// here: the HTTP client the vision SDK gets by default (Azure Core finds it through its
// HttpClientProvider service, listed in src/main/resources/META-INF/services) is Azure Core's own
// OkHttp client (azure-core-http-okhttp, served and used). With the setting driver.backend.url set
// (the one that sends the app's own calls to this machine), each request goes to that address
// instead of the Azure host in its URL, and the backend replacement answers for the Face service.
package com.azure.android.ai.vision.common.implementation;

import com.azure.android.core.http.HttpClient;
import com.azure.android.core.http.HttpClientProvider;
import com.azure.android.core.http.okhttp.OkHttpAsyncHttpClientBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class LocalRouteHttpClientProvider implements HttpClientProvider {
    @Override
    public HttpClient createInstance() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String backend = System.getProperty("driver.backend.url");
        HttpUrl target = backend == null || backend.trim().isEmpty() ? null : HttpUrl.parse(backend.trim());
        if (target != null) {
            client.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        return new OkHttpAsyncHttpClientBuilder(client.build()).build();
    }
}
