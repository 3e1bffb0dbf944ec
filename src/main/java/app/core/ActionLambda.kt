/*
 * Packs five single-argument actions into one Function1 and picks one by switchingId, with
 * fosTopup holding the captured object and fieldNumber a captured integer. invoke casts both p1
 * and fosTopup to the types its branch expects, so the id, captured value and argument must match
 * or a ClassCastException is thrown. Branch 0 and the else branch return an updated copy of a UI
 * state; the other branches act through side effects and return Unit.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cab.snapp.driver.performancereport.units.detail.adapters.DetailChartAdapter
import cab.snapp.driver.support.units.supportTicketChat.FeedbackStatus

/** Shared body of several single-argument lambdas; [switchingId] selects which one runs. */
class ActionLambda(private val fosTopup: Any?, private val fieldNumber: Int, private val switchingId: Int) : Function1<Any, Any> {

    /**
     * Fixes switchingId at 3, storing the composable as fosTopup and fieldNumber as the item
     * count.
     */
    constructor(fieldNumber: Int, shimmerScreen: @Composable () -> Unit) : this(shimmerScreen, fieldNumber, 3)

    // Limits the desired name to 100 characters.
    constructor(desiredName: MutableState<String>) : this(desiredName, 100, 2)

    override operator fun invoke(p1: Any): Any {
        when (switchingId) {
            0 -> {
                p1 as ChatPopUpUiState
                fosTopup as String
                // Stores the captured question text and its id in the copy and asks for messages
                // to load.
                return p1.copy(sentSuggestedQuestion = fosTopup, loadMessages = true, sentSuggestedQuestionId = fieldNumber)
            }

            1 -> {
                fosTopup as DetailChartAdapter
                fosTopup.onAdapterItemClicked(fieldNumber)
                return Unit
            }

            2 -> {
                p1 as String
                fosTopup as MutableState<String>
                // Too-long input is dropped, not cut: with the limit 100, a 101-character string
                // leaves the state unchanged.
                if (p1.length <= fieldNumber) {
                    fosTopup.value = p1
                }
                return Unit
            }

            3 -> {
                p1 as LazyListScope
                val shimmerScreen = fosTopup as @Composable () -> Unit
                // Emits fieldNumber items that all render the same composable, so 3 gives three
                // identical rows.
                p1.items(fieldNumber) { shimmerScreen() }
                return Unit
            }

            else -> {
                p1 as SupportTicketingChatUiState
                fosTopup as SupportTicketingChatPresenter
                // 1 marks the feedback useful, 2 useless, and any other value, including 0,
                // undefined.
                return when (fieldNumber) {
                    1 ->
                        p1.copy(feedbackStatus = FeedbackStatus.FEED_BACK_USEFUL)

                    2 ->
                        p1.copy(feedbackStatus = FeedbackStatus.FEED_BACK_USELESS)

                    else ->
                        p1.copy(feedbackStatus = FeedbackStatus.FEED_BACK_UNDEFINED)
                }
            }
        }
    }
}
