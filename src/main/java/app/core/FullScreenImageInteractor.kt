/*
 * Drives a full-screen image unit. On attach, each image URL from an injected shared flow is
 * reduced into the UI state, and NavigateBack events from the state producer become a
 * NAVIGATION_BACK action on a second shared flow. Text updates are reduced into the same state.
 * The savedInstanceState property always returns null.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.messages.dehkhoda.MessagesKeyResource
import cab.snapp.driver.messages.units.fullScreen.image.api.FullScreenImageActions
import cab.snapp.driver.messages.units.fullScreen.image.fullScreenTextResource.FullScreenImageTextResource
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FullScreenImageInteractor :
    UnitPresenterBase<
        FullScreenImageInteractor,
        FullScreenImageRouter,
        FullScreenImageInteractor.FullScreenImageListener,
        FullScreenImageDataProvider,
        FullScreenImageTextResource,
        MessagesKeyResource
        >() {

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    // Image URLs arrive on the flow bound to the name FullScreenImageUrl, and each emission is
    // passed to reduceImageUrl in the state.
    @Inject
    @Named("FullScreenImageUrl")
    lateinit var fullScreenImageUrlFlow: MutableSharedFlow<String>

    // Outgoing actions for whoever collects this shared flow; only NAVIGATION_BACK is emitted
    // here.
    @Inject
    lateinit var fullScreenImageActions: MutableSharedFlow<FullScreenImageActions>

    @Inject
    lateinit var state: StateProducer<FullScreenImageUiState, FullScreenImageEvent>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<FullScreenImageTextResource, MessagesKeyResource>>

    // Returns null on every read, so this property never provides a stored bundle.
    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = "FullScreenImage_TAG"

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        interactorScope.launch {
            // A failure other than cancellation while collecting or reducing is reported as a
            // non-fatal error, wrapped in IllegalStateException, instead of crashing. Later URLs
            // are then no longer collected.
            runCatching {
                fullScreenImageUrlFlow.collect { imageUrl ->
                    state.update {
                        it.reduceImageUrl(imageUrl)
                    }
                }
            }.onFailure {
                // Rethrowing cancellation lets the scope's cancellation finish normally instead of
                // being logged as an error.
                if (it is CancellationException) throw it
                providerCrashlytics.logNonFatalException(
                    CrashlyticsLevel.ERROR, IllegalStateException(it)
                )
            }
        }

        // NavigateBack is the only event this collector handles, by suspending until the back
        // action has been emitted.
        state.collectEvents(object : FlowCollector<FullScreenImageEvent> {
            override suspend fun emit(value: FullScreenImageEvent) {
                when (value) {
                    FullScreenImageEvent.NavigateBack -> {
                        onNavigationBackClicks()
                    }
                }
            }
        })
    }

    private suspend fun onNavigationBackClicks() {
        fullScreenImageActions.emit(FullScreenImageActions.NAVIGATION_BACK)
    }

    // The superclass handles the texts first, and then they are merged into the UI state through
    // reduceTextChanged.
    override fun onDehkhodaTextNotify(texts: FullScreenImageTextResource) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.reduceTextChanged(texts) }
    }

    /**
     * Full screen image listener
     */
    interface FullScreenImageListener : BaseView
}
