package app.core

/** Name some models use for Gson's SerializedName. */
typealias FieldName = com.google.gson.annotations.SerializedName
