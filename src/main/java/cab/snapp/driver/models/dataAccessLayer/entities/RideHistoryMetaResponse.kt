/*
 * Wraps the single false_positive flag found under a ride history entry's meta key.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

data class RideHistoryMetaResponse(@SerializedName("false_positive") var falsePositive: Boolean) : BaseResponse()
