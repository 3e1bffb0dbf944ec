package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse

/** The answer of the profile API's EditDocumentInfo call. */
class EditDocumentInfoResponse : BaseResponse()
