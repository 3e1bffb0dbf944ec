/*
 * Holds positive and negative rating reasons mapped by Gson, each defaulting to an empty list when
 * built in code.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class RatingReasonsResponse(

    @SerializedName("positive")
    val positives: List<ReasonsPair> = emptyList(),

    @SerializedName("negative")
    val negatives: List<ReasonsPair> = emptyList()

) : BaseResponse()
