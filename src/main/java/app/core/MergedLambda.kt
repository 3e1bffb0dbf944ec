/*
 * Runs one of many small transforms, chosen by the integer id fixed when the object is built, each
 * time invoke is called. Most branches cast the argument to a UI-state type and return a copy with
 * a few fields changed, leaving the original untouched. Two branches change their argument in
 * place, a WebView or a keyframes config, and return Unit. Each branch's cast throws
 * ClassCastException when the argument's type does not match that id. An id with no listed branch
 * falls through to the InRideUIState branch at the end.
 */
package app.core

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.animation.core.KeyframesSpec

/**
 * Several small lambdas sharing one class; [id] selects the body to run.
 */
class MergedLambda(@JvmField val id: Int) : Function1<Any?, Any> {
  /**
   * The return type is Any so that copying branches and in-place branches share one signature; the
   * in-place branches return Unit to satisfy it.
   */
  override operator fun invoke(p0: Any?): Any {
    when (id) {
      0 -> {
        val it = p0 as ScreenState
        return it.copy(snackbarMessage = null)
      }
      1 -> {
        val it = p0 as ScreenState
        return it.copy(isExpanded = false, isLoading = false)
      }
      2 -> {
        val it = p0 as ScreenState
        // Besides collapsing and stopping loading, this marks a retry and clears the error in the
        // same copy, so no state is emitted with both isRetrying and hasError true.
        return it.copy(isExpanded = false, isLoading = false, isRetrying = true, hasError = false)
      }
      3 -> {
        val it = p0 as ScreenState
        return it.copy(isExpanded = true)
      }
      4 -> {
        val it = p0 as ScreenState
        return it.copy(isDialogVisible = true)
      }
      5 -> {
        val it = p0 as ScreenState
        return it.copy(dialogContent = null, isDialogVisible = false)
      }
      6 -> {
        val it = p0 as ScreenState
        return it.copy(isExpanded = true, isLocked = true)
      }
      7 -> {
        val it = p0 as HeliographEntity
        return HeliographModel.newInstance(it)
      }
      8 -> {
        val it = p0 as DialogUiState
        return it.copy(isConfirmed = true)
      }
      9 -> {
        val it = p0 as DialogUiState
        return it.copy(isDismissed = true)
      }
      10 -> {
        val webView = p0 as WebView
        // These setters write to the WebView's own settings object, so the changes stay on that
        // view after the call.
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.databaseEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        return Unit
      }
      11 -> {
        val it = p0 as CallUiState
        return it.copy(errorMessage = null)
      }
      12 -> {
        val it = p0 as CallUiState
        // Ids 12 and 15 give the same result, as do ids 13 and 14 and ids 16 and 17.
        return it.copy(recordingAction = CallRecordingAction.DriverCallRecordingAutoHideAction)
      }
      13 -> {
        val it = p0 as CallUiState
        return it.copy(isRecordingHintVisible = false)
      }
      14 -> {
        val it = p0 as CallUiState
        return it.copy(isRecordingHintVisible = false)
      }
      15 -> {
        val it = p0 as CallUiState
        return it.copy(recordingAction = CallRecordingAction.DriverCallRecordingAutoHideAction)
      }
      16 -> {
        val it = p0 as HeliographEntity
        return MappingHelpers.mapChecked(it, "it", it)
      }
      17 -> {
        val it = p0 as HeliographEntity
        return MappingHelpers.mapChecked(it, "it", it)
      }
      18 -> {
        val config = p0 as KeyframesSpec.KeyframesSpecConfig<*>
        // Sets the length of the whole keyframe animation to 1000 ms, one second.
        config.durationMillis = 1000
        return Unit
      }
      19 -> {
        val it = p0 as InRideUIState
        return it.copy(offer = null, offerPrice = null, offerDeadline = null)
      }
      20 -> {
        val it = p0 as InRideUIState
        return it.copy(isNavigationDialogVisible = false)
      }
      21 -> {
        val it = p0 as InRideUIState
        return it.copy(isPriceDetailVisible = false)
      }
      22 -> {
        val it = p0 as InRideUIState
        return it.copy(isCallDialogVisible = true)
      }
      23 -> {
        val it = p0 as InRideUIState
        return it.copy(isLoading = false)
      }
      24 -> {
        val it = p0 as InRideUIState
        return it.copy(isChatVisible = false, isChatBadgeVisible = false, isChatLoading = false)
      }
      25 -> {
        val it = p0 as InRideUIState
        return it.copy(isRideInfoExpanded = true)
      }
      26 -> {
        val it = p0 as InRideUIState
        return it.copy(isSafetyDialogVisible = true)
      }
      27 -> {
        val it = p0 as InRideUIState
        return it.copy(isCancelDialogVisible = true)
      }
      28 -> {
        val it = p0 as InRideUIState
        // The flag is derived rather than set: a non-null secondDestination gives true and null
        // gives false, so the two agree after this call.
        return it.copy(hasSecondDestination = it.secondDestination != null)
      }
    }

    // Ids 29 and above, and negative ids, reach this line; for example id 40 also returns a copy
    // with isMapCentered set to true.
    val it = p0 as InRideUIState
    return it.copy(isMapCentered = true)
  }

}
