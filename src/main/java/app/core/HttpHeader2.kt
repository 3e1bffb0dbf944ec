/*
 * Header name and value pair mapped to the JSON keys name and value.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class HttpHeader2(@SerializedName("name") val name: String, @SerializedName("value") val value: String) {
    override fun toString() = "HttpHeader(name=$name, value=$value)"
}
