/*
 * Presents the post-call feedback popup. UI actions collected from uiState are turned into rating
 * requests and analytics events, and a dismissal becomes a navigation emission. A like sends rate
 * 3 and a dislike sends rate 1, each with its own event name, while a back press sends rate 0
 * before the base handling. Rate requests carry the call session id and run on interactorScope.
 * Texts from the base class are copied field by field into the UI state.
 */
package app.core

import android.os.Bundle
import cab.snapp.call.units.call.Navigate
import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys
import cab.snapp.call.units.postCallFeedBack.dehkhoda.PostCallFeedBackTexts
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PostCallFeedBackController :
    UnitPresenterBase<
        PostCallFeedBackController,
        PostCallFeedBackInteractorComponent,
        PostCallFeedBackController.PostCallScreen,
        PostCallFeedBackDataProvider,
        PostCallFeedBackTexts,
        CallDehkhodaKeys
        >() {

    override val savedInstanceTag: String
        get() = "PostCallFeedBack_TAG"

    override val savedInstanceState: Bundle? = null

    @Inject
    lateinit var uiState: StateProducer<PostCallFeedBackUiState, PostCallFeedBackAction>

    @Inject
    lateinit var dakal: Lazy<CallAudioState>

    @Inject
    lateinit var navigationFlow: MutableSharedFlow<Navigate>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<PostCallFeedBackTexts, CallDehkhodaKeys>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    override fun onAttach(savedInstance: Bundle?) {
        super.onAttach(savedInstance)
        // Collection starts after super.onAttach, and actions other than these three are ignored.
        uiState.collectEvents { action ->
            when (action) {
                PostCallFeedBackAction.Like -> likeEvent()
                PostCallFeedBackAction.DisLike -> disLikeEvent()
                PostCallFeedBackAction.Dismiss -> detachPostCallFeedBack()
                else -> Unit
            }
        }
    }

    // Rate 0 is sent before the base back handling, so leaving with back still produces a rating
    // request.
    override fun onBackPressed(): Boolean {
        sendRating(0)
        return super.onBackPressed()
    }

    // Only the popup title, content description and rating hint are copied from the texts.
    override fun onDehkhodaTextNotify(texts: PostCallFeedBackTexts) {
        super.onDehkhodaTextNotify(texts)
        uiState.update {
            it.copy(
                popupTitle = texts.popupTitle,
                popupContentDescription = texts.popupContentDescription,
                sendRatingHint = texts.sendRatingHint,
            )
        }
    }

    private fun detachPostCallFeedBack() {
        // Detaching is requested through navigationFlow, not by popping the router.
        presenterScope.launch {
            navigationFlow.emit(Navigate.DetachPostCallFeedBack)
        }
    }

    private fun disLikeEvent() {
        sendRating(1)
        sendEvent("VoipDriverUnSatisfiedRate")
    }

    private fun likeEvent() {
        sendRating(3)
        sendEvent("VoipDriverSatisfiedRate")
    }

    // The session id is read from the data provider when sendRating is called, not when the
    // request runs.
    fun sendRating(rate: Int) {
        val request = RateRequest(rate, dataProvider.callSessionId)
        // Failures of the rate request are ignored.
        val errorHandler = CoroutineExceptionHandler { _, _ -> }
        interactorScope.launch(errorHandler) {
            dataProvider.rateRequest(request)
        }
    }

    interface PostCallScreen : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
