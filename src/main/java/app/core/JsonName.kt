package app.core

/** The JSON name of a field: Gson's SerializedName, as the models name it. */
typealias JsonName = com.google.gson.annotations.SerializedName
