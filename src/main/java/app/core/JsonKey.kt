package app.core

/** Name some models use for Gson's SerializedName. */
typealias JsonKey = com.google.gson.annotations.SerializedName
