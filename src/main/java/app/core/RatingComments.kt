package app.core

import com.google.gson.annotations.SerializedName

/** The comments passengers wrote with their ratings. */
data class RatingComments(@SerializedName("comments") val comments: List<String>? = null)
