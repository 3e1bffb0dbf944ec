/*
 * Runs one face-liveness capture session and reports how it ends. UI state events collected in
 * onAttach go to start, retry-check, restart and finish handlers. Starting a session hands the
 * stored surface, lifecycle, command object, token, file id and four callbacks to the router's
 * window preference applier, inside a fresh child coroutine scope. Restarting first asks the
 * backend for a new file id and token, then starts again. Outcomes leave through the shared
 * navigation flow: Completed with a file id, or Cancelled.
 */
package app.core

import android.os.Bundle
import android.view.SurfaceView
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey
import cab.snapp.facialbiometrics.units.liveness.dehkhoda.LivenessText
import dagger.Lazy
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LivenessInteractor :
    UnitPresenterBase<
        LivenessInteractor,
        LivenessRouter,
        LivenessInteractor.LivenessHost,
        FacialLivenessDataProvider,
        LivenessText,
        FacialKey
    >() {

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<LivenessText, FacialKey>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var facialLocalNavigationAction: MutableSharedFlow<RequestState>

    @Inject
    lateinit var uiState: StateUpdater<LivenessUiState, LivenessState>

    @Inject
    lateinit var facialAnalysisProcessorCommand: FacialAnalysisProcessorCommand

    @Inject
    lateinit var livenessLifecycle: LivenessLifecycleMutation

    // Replaced on every start; the previous scope is cancelled first, so only one attempt's
    // coroutines stay alive.
    internal var livenessScope: CoroutineScope? = null

    private var livenessState: CaptureWithScanJob? = null
    // Raised on each failure callback, which also triggers a restart.
    private var retryCount = 0
    // Wall-clock millis, set only after a restart call returns successfully.
    private var startedAt = 0L

    private var restartPending = false

    private lateinit var surfaceView: SurfaceView //this module use SurfaceView

    // The callbacks are held strongly here, so their WeakReference wrappers in startLiveness stay
    // reachable while the interactor lives.
    private val onFailureCallback = { t: Throwable ->
        logLivenessEvent("+Liveness callBack failure")
        retryCount++
        restartLivenessRequest()
    }
    private val onRetryCallback = { code: String ->
        logLivenessEvent("+Liveness callBack onRetry state")
        restartLivenessRequest()
    }
    // Only a stopped analysis (running false) ends the session; true is just logged.
    private val onAnalysisCallback = { running: Boolean ->
        logLivenessEvent("+Liveness callBack analyze:$running")
        if (!running) {
            logLivenessEvent("+Liveness callBack analyze:$running")
            livenessDone()
        }
    }

    private val onSuccessCallback = { livenessFileId: String ->
        logLivenessEvent("+Liveness callBack success")
        sendFacialNavigationLocalAction(RequestState.Completed(livenessFileId))
    }

    // Always null, so this unit never restores saved state.
    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = "LIVENESS_TAG"

    fun logLivenessEvent(message: String) {
        sendEvent(ClientEvent.Event("FaceTechnical", mapOf("Liveness" to message)))
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        uiState.collectEvents { uiState ->
            when (uiState) {
                is LivenessState.BackEnd.GetLivenessText -> {
                    onDehkhodaTextNotify(uiState.text)
                }
                is LivenessState.BackEnd.StartLiveness -> {
                    // The surface must be stored before startLiveness runs, because that method
                    // reads the lateinit field and would throw if it were unset.
                    surfaceView = uiState.surfaceView
                    startLiveness()
                }

                is LivenessState.FrontEnd -> router.setFrontend(uiState)
                // Asks the backend for the total retry count, then decides whether the failure
                // screen is shown.
                LivenessState.BackEnd.CheckingForFailure -> checkingRetry()
                LivenessState.BackEnd.Reset -> router.doOnReset()
                LivenessState.BackEnd.LivenessSuccess -> livenessDone()
                LivenessState.BackEnd.Retry -> restartLivenessRequest()
                is LivenessState.BackEnd.Cancel -> livenessDone()
                LivenessState.BackEnd.LoadResources -> {}
                LivenessState.BackEnd.Finish -> livenessDone()
            }
        }
        interactorScope.launch {
            collectLifeCycle()
        }
    }

    override fun onDetach() {
        // Blocks the calling thread until the liveness resource is removed, so removal finishes
        // before the base detach runs.
        runBlocking {
            facialAnalysisProcessorCommand.removeLivenessResource()
            super.onDetach()
        }
    }

    override fun onDehkhodaTextNotify(livenessText: LivenessText) {
        super.onDehkhodaTextNotify(livenessText)
        // copy keeps every other UI field and replaces only the state.
        uiState.update { it.copy(state = LivenessState.FrontEnd.LoadTextSuccess(livenessText)) }
    }

    private fun startLiveness() {
        logLivenessEvent("callStartLiveness")
        uiState.update { it.copy(state = LivenessState.FrontEnd.StartLiveness) }
        // The new SupervisorJob is a child of the interactor's Job. Cancelling interactorScope
        // therefore also cancels this scope, but one failing child does not cancel its siblings.
        livenessScope?.cancel()
        livenessScope = CoroutineScope(
            interactorScope.coroutineContext + SupervisorJob(interactorScope.coroutineContext[Job])
        )
        restartPending = false
        // If the router has no applier, nothing is launched, even though the UI state already says
        // StartLiveness.
        router.windowPreferencesApplier?.let { windowPreferencesApplier ->
            val weakSurfaceView = WeakReference(surfaceView)
            val weakLifecycle = WeakReference(livenessLifecycle)
            val weakApi = facialAnalysisProcessorCommand
            val weakLivenessToken = dataProvider.livenessToken
            val weakOnRetryCallback = WeakReference(onRetryCallback)
            val weakOnAnalysisCallback = WeakReference(onAnalysisCallback)
            val weekOnFailureCallBack = WeakReference(onFailureCallback)
            val weakOnSuccessCallback = WeakReference(onSuccessCallback)
            windowPreferencesApplier.applyWindowPreferences(
                LivenessWindowPreferenceApplier(
                    livenessCoroutineScope = livenessScope!!,
                    weakSurfaceView = weakSurfaceView,
                    weakLivenessLifecycle = weakLifecycle,
                    weakFacialAnalysisProcessorCommand = weakApi,
                    weakLivenessToken = weakLivenessToken,
                    weakFileId = dataProvider.fileId,
                    weakOnRetryCallBack = weakOnRetryCallback,
                    weakOnAnalysisCallBack = weakOnAnalysisCallback,
                    weakOnFailureCallBack = weekOnFailureCallBack,
                    weakOnSuccessCallBack = weakOnSuccessCallback
                )
            )
        }
    }

    /**
     * Checks the total retry count and reports a failure when it is exceeded.
     */
    private fun checkingRetry() {
        // Shown only when the count request throws and the exception handler catches it.
        val errorBlock = {
            uiState.update { it.copy(state = LivenessState.FrontEnd.ShowRetryWithError) }
        }
        val failureBlock = {
            logLivenessEvent("hasFailure")
            uiState.update { it.copy(state = LivenessState.FrontEnd.ShowFailure) }
        }
        // Worked cases: a count of 4 runs this no-op. A count of 6 shows the failure screen. A
        // count of 2, or null (treated as 0), does nothing.
        val successBlock = {}
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            errorBlock.invoke()
        }
        interactorScope.launch(exceptionHandler) {
            facialAnalysisProcessorCommand.getTotalRetryCount(
                onSuccess = {
                    if ((it ?: 0) >= 3 && (it ?: 0) <= 5) successBlock.invoke()
                    else if ((it ?: 0) > 5) failureBlock.invoke()
                },
                onFailure = {
                    failureBlock.invoke()
                },
            )
        }
    }

    // Overwrites fileId and livenessToken with the restart result's code and token. startLiveness
    // reads these fields afterwards, so this call must finish first.
    private suspend fun executeRestartLivenessCommand() {
        val result = facialAnalysisProcessorCommand.livenessRestart(
            fileId = dataProvider.fileId
        )
        with(dataProvider) {
            fileId = result.code
            livenessToken = result.livenessToken
        }
    }

    // Every end path except success lands here, so it always emits Cancelled, never Completed.
    private fun livenessDone() {
        uiState.update { it.copy(state = LivenessState.BackEnd.Reset) }
        sendFacialNavigationLocalAction(RequestState.Cancelled.INSTANCE)
    }

    private fun restartLivenessRequest() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            unsuccessfulRestartLiveness(exception)
        }
        // If the restart call throws, the handler runs and neither startedAt nor startLiveness is
        // reached.
        interactorScope.launch(exceptionHandler) {
            executeRestartLivenessCommand()
            startedAt = System.currentTimeMillis()
            startLiveness()
        }
    }

    private fun sendFacialNavigationLocalAction(action: RequestState) {
        // Emits in a coroutine because emit can suspend, and callers such as the callbacks are
        // plain lambdas.
        interactorScope.launch {
            facialLocalNavigationAction.emit(action)
        }
    }

    private fun unsuccessfulRestartLiveness(failure: Throwable?) {
        logLivenessEvent("unsuccessfulRestartLiveness")
        // A DataLayerError with status 1008 maps to NoInternet. Any other throwable, including a
        // non-DataLayerError or null, maps to UnknownError.
        if ((failure as? DataLayerError)?.errorStatus == 1008) {
            uiState.update { it.copy(state = LivenessState.FrontEnd.NoInternet) }
        } else {
            uiState.update { it.copy(state = LivenessState.FrontEnd.UnknownError) }
        }
    }

    companion object

    // The view contract the host must fulfil, giving this unit its compose view constructor,
    // navigator container and attach/detach hooks.
    interface LivenessHost : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
