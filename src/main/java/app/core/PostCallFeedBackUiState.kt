package app.core

import cab.snapp.call.units.postCallFeedBack.dehkhoda.PostCallFeedBackTexts

/** The post-call feedback's texts: the question, its description and the hint under the answers. */
data class PostCallFeedBackUiState(
    val popupTitle: String = "",
    val popupContentDescription: String = "",
    val sendRatingHint: String = "",
)

/** The question asked after a call. */
val PostCallFeedBackTexts.popupTitle: String get() = pointsToCall

val PostCallFeedBackTexts.popupContentDescription: String get() = descriptionPointsToCall

/** The answers, as one hint. */
val PostCallFeedBackTexts.sendRatingHint: String get() = listOf(callLike, callDisLike).filter { it.isNotEmpty() }.joinToString(" / ")
