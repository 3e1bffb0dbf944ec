package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** The driver's last request to change the documents (an empty one when none was made). */
data class EditDocumentInfoResponse(
    @SerializedName("request") val request: EditDocumentInfoEntity? = null,
) : BaseResponse()
