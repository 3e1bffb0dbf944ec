/*
 * Wraps another HttpRequestInfo and passes method, body and content type through unchanged. When
 * the wrapped URL starts with jg.BUDDY_URL, that prefix is replaced by the Client-Buddy-Host
 * header value, and that header is left out of the reported headers.
 */
package app.core

class BuddyHostHeaderTransaction(private val curlTransaction: HttpRequestInfo) : HttpRequestInfo {
    override fun getFormattedUrl(showHost: Boolean): String {
        var originalUrl = curlTransaction.getFormattedUrl(showHost)
        if (!jg.BUDDY_URL.isNullOrBlank() && originalUrl.startsWith(jg.BUDDY_URL)) {
            // The first matching header wins. With null headers or no match the URL stays as
            // given; for example, prefix "P" plus URL "P/a" with header "H" gives "H/a".
            curlTransaction.parsedRequestHeaders?.firstOrNull { it.name == "Client-Buddy-Host" }?.value?.let {
                originalUrl =
                    it + originalUrl.removePrefix(jg.BUDDY_URL)
            }
        }

        return originalUrl
    }

    override fun getParsedRequestHeaders(): List<HttpHeader>? {
        return curlTransaction.parsedRequestHeaders?.filter { it.name != "Client-Buddy-Host" }
    }

    override fun getMethod(): String {
        return curlTransaction.method
    }

    override fun getRequestBody(): String {
        return curlTransaction.requestBody
    }

    override fun getRequestContentType(): String {
        return curlTransaction.requestContentType
    }

    companion object
}
