package app.core

data class HttpHeader2(@JsonName("name") val name: String, @JsonName("value") val value: String) {
    /**
     * Names the type HttpHeader and prints the value in full.
     */
    override fun toString() = "HttpHeader(name=$name, value=$value)"
}
