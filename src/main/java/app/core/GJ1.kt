package app.core

/** Obfuscated name of Gson's SerializedName. */
typealias GJ1 = com.google.gson.annotations.SerializedName
