package app.core

import com.google.gson.annotations.SerializedName

/** The passenger's calls of a ride that the driver has not seen. */
data class MissedCallResponse(@SerializedName("count") val count: Int = 0)

typealias MissedCallsResponse = MissedCallResponse
