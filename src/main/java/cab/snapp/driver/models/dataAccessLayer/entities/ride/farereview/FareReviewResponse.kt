package cab.snapp.driver.models.dataAccessLayer.entities.ride.farereview

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** The reasons a fare review can be asked for. */
data class FareReviewResponse(@SerializedName("reasons") val reasons: List<FareReviewItem> = emptyList()) : BaseResponse()
