/*
 * Gson body of the call-availability answer; a missing key reads false.
 */
package cab.snapp.driver.ride.apis

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

data class CallAvailabilityResponse(@SerializedName("available") val available: Boolean = false) : BaseResponse()
