package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.android.core.http.HttpClient;

/**
 * Proxy settings live in the native property collection. The HttpClient is only a Java field and
 * is not closed here.
 */
public final class VisionServiceAdvancedOptions implements AutoCloseable {
    private HttpClient httpClient;

    /**
     * Access to engine-specific properties of this object.
     */
    private PropertyCollection propertyCollection;

    public VisionServiceAdvancedOptions() {
        SafeHandle hProperties = PropertiesJNI.createPropertiesHandle();
        propertyCollection = new PropertyCollection(hProperties);
        // Every new options object records "java" as the SDK programming language.
        propertyCollection.setProperty("AZAC-SDK-PROGRAMMING-LANGUAGE", "java");
    }

    @Override
    public final void close() {
        // After close the collection is null, so the property accessors may only be used before
        // it.
        if (propertyCollection != null) {
            propertyCollection.close();
            propertyCollection = null;
        }
    }

    /**
     * Gets the http client.
     */
    public final HttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Gets the http proxy host.
     */
    public final String getHttpProxy() {
        return propertyCollection.getProperty("service.transport.http.proxy.host");
    }

    /**
     * Gets the password of the http proxy.
     */
    public final String getHttpProxyPassword() {
        return propertyCollection.getProperty("service.transport.http.proxy.password");
    }

    /**
     * Gets port number of the http proxy.
     */
    public final int getHttpProxyPort() {
        String val = propertyCollection.getProperty("service.transport.http.proxy.port");
        // An unset port reads as the empty string and maps to 0. Other non-numeric text throws
        // NumberFormatException; for example "8080" gives 8080.
        return val.isEmpty() ? 0 : Integer.parseInt(val);
    }

    /**
     * Gets user name of the http proxy.
     */
    public final String getHttpProxyUserName() {
        return propertyCollection.getProperty("service.transport.http.proxy.username");
    }

    /**
     * Provides access to engine-specific properties of this object.
     */
    public final PropertyCollection getProperties() {
        return propertyCollection;
    }

    /**
     * Sets the http client.
     */
    public final void setHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Sets the http proxy host.
     */
    public final void setHttpProxy(String httpProxyHost) {
        // A null host is rejected by setProperty.
        propertyCollection.setProperty("service.transport.http.proxy.host", httpProxyHost);
    }

    /**
     * Sets the password of the http proxy.
     */
    public final void setHttpProxyPassword(String httpProxyPassword) {
        propertyCollection.setProperty("service.transport.http.proxy.password", httpProxyPassword);
    }

    /**
     * Sets port number of the http proxy.
     */
    public final void setHttpProxyPort(int httpProxyPort) {
        // Stored as decimal text with no range check, so 8080 becomes "8080" and negative values
        // are kept as given.
        propertyCollection.setProperty("service.transport.http.proxy.port", String.valueOf(httpProxyPort));
    }

    /**
     * Sets user name of the http proxy.
     */
    public final void setHttpProxyUserName(String httpProxyUserName) {
        propertyCollection.setProperty("service.transport.http.proxy.username", httpProxyUserName);
    }
}
