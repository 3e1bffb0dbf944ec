package app.core

/** The name some models give Gson's SerializedName. */
typealias JsonName = com.google.gson.annotations.SerializedName
