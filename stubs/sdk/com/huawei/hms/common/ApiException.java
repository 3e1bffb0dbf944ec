// Stand-in for Huawei Mobile Services' API error (com.huawei.hms:base), which the Maven registry
// does not serve.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
