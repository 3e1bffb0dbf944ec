package app.core

import retrofit2.Call

/** Builds the request a polling connection sends; null when there is nothing to send yet. */
interface EventPollingRequestApi<R> {
    fun addHeader(vararg header: HeaderEntry)

    fun getUpdateLocationRequest(): Call<R>?
}
