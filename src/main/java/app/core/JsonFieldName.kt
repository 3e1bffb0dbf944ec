package app.core

/** Another name the models give Gson's SerializedName. */
typealias JsonFieldName = com.google.gson.annotations.SerializedName
