package app.core

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

/**
 * Answers a 401 with the request to send again, or null to give up; requestExecutor runs any
 * request it needs on the way.
 */
interface RequestAuthenticator {
    @Throws(IOException::class)
    fun authenticate(requestExecutor: HttpCallExecutor, response: Response): Request?
}
