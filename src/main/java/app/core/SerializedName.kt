package app.core

/** Gson's SerializedName under the package the models import it from. */
typealias SerializedName = com.google.gson.annotations.SerializedName
