/*
 * Supplies the lookup key strings for the rating report texts through DehkhodaKeys. The class and
 * every property are open, so a subclass can override single keys and inherit the rest. Each key
 * string is the snake_case form of its property name.
 */
package cab.snapp.driver.rating.dehkhoda

import androidx.compose.runtime.internal.StabilityInferred
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

@StabilityInferred(parameters = 1)
open class RatingReportKeys : DehkhodaKeys {
  /**
   * The key strings themselves are what gets looked up, so changing a string changes the entry
   * found, while renaming a property does not.
   */
  open val ratingAmountOfRates = "rating_amount_of_rates"
  open val ratingScoresBarChartDescription = "rating_scores_bar_chart_description"
  open val ratingReasonTitle = "rating_reason_title"
  open val ratingCommentsTitle = "rating_comments_title"
  open val ratingEmptyReasonAndComment = "rating_empty_reason_and_comment"
  open val ratingValueSentence = "rating_value_sentence"
  open val ratingDetailTitle = "rating_detail_title"
  open val ratingNotEnoughDataDescription = "rating_not_enough_data_description"
  open val ratingNotEnoughDataActionButton = "rating_not_enough_data_action_button"
  open val ratingErrorOccurred = "rating_error_occurred"
  open val ratingErrorDescription = "rating_error_description"
  open val ratingRetry = "rating_retry"
  open val ratingEmptyComments = "rating_empty_comments"
  open val ratingEmptyCompliments = "rating_empty_compliments"
  open val ratingFiveStarComment = "rating_five_star_comment"
  open val ratingIUnderstand = "rating_i_understand"
}
