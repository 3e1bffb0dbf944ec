package app.core

/** Gson's SerializedName under the name NamedIdentity uses. */
typealias SerializedKey = com.google.gson.annotations.SerializedName
