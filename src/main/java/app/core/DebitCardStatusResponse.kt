package app.core

import app.core.GJ1

/**
 * The property is read from the "status" key and may be null.
 */
data class DebitCardStatusResponse(
    @field:GJ1("status") val debitCardStatus: DebitCardStatus?,
) : BaseResponse()
