package app.core

/** Gson's SerializedName under the name some models import it by. */
typealias SerializedName = com.google.gson.annotations.SerializedName
