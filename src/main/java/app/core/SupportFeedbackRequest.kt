/*
 * Gson body for support feedback; Gson omits null fields by default.
 */
package app.core

import com.google.gson.annotations.SerializedName

public data class SupportFeedbackRequest(
    @SerializedName(value = "sub_cat_id") val subCatId: Int? = null,
    @SerializedName(value = "useful") val useful: Int? = null,
)
