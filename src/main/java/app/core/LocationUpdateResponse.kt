package app.core

import com.google.gson.annotations.SerializedName

/** The answer to a location update: the event waiting for the driver, if any. */
class LocationUpdateResponse(@SerializedName("event") val event: AckableEvent? = null) : BaseResponse()
