/*
 * Request body for sending a captured HTTP exchange log; Gson writes each property under the
 * snake_case key in its SerializedName annotation.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class SendLogToNLCRequest(
	@SerializedName("request_url") val requestUrl: String,
	@SerializedName("request_payload") val requestPayload: String,
	@SerializedName("request_headers") val requestHeaders: Map<String, Any>,
	@SerializedName("request_date") val requestDateTimeStamp: String,
	@SerializedName("request_content_type") val requestContentType: String,
	@SerializedName("request_curl") val requestCurl: String,
	@SerializedName("response_payload") val responsePayload: String,
	@SerializedName("response_headers") val responseHeaders: Map<String, Any>,
	@SerializedName("response_date") val responseDate: String,
	@SerializedName("response_tls_version") val responseTlsVersion: String,
	@SerializedName("response_code") val responseCode: Int,
	@SerializedName("response_content_type") val responseContentType: String,
	@SerializedName("http_method") val httpMethod: String,
	@SerializedName("took_ms") val tookMs: String,
	@SerializedName("protocol") val protocol: String,
	@SerializedName("error") val error: String,
	@SerializedName("yeager_base_url") val yeagerBaseURL: String
)
