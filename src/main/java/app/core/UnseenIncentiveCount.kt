/*
 * Gson response model for "unseen_count", null when the field is missing.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class UnseenIncentiveCount(

    @SerializedName("unseen_count")
    val unseenCount: Int? = null
) : BaseResponse()
