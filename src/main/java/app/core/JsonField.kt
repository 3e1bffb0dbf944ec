package app.core

import com.google.gson.annotations.SerializedName

/** The JSON name of a field. */
typealias JsonField = SerializedName
