/*
 * Abstraction that runs one OkHttp request and returns its Response directly, or throws
 * IOException.
 */
package app.core;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface HttpCallExecutor {

    Response execute(Request request) throws IOException;
}
