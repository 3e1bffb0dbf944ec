package app.core

import com.google.gson.annotations.SerializedName

/** The body of the Turing report (POST v2/driver/turing). */
data class TuringRequest(@SerializedName("uuid") val uuid: String)
