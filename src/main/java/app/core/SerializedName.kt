package app.core

/** Name some models use for Gson's SerializedName. */
typealias SerializedName = com.google.gson.annotations.SerializedName
