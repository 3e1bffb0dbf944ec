package app.core

import androidx.activity.result.ActivityResult

/** What the create-passkey screen sends its interactor. */
sealed class FeatureState {
    object ActivatePasskeyClicked : FeatureState()
    /** The system's answer to the passkey creation the screen launched. */
    data class CreateCredentialResult(val result: ActivityResult?) : FeatureState()
    object DialogDismissed : FeatureState()
    /** Leave the screen; [showToast] asks the dashboard for the success toast. */
    data class RouteToBack(val showToast: Boolean) : FeatureState()
    object ToastShown : FeatureState()
    object BackClicked : FeatureState()
    object IgnoreClicked : FeatureState()
    object LinkClicked : FeatureState()
    object RetryClicked : FeatureState()
    object SecurityClicked : FeatureState()
    data class AnalyticsEvent(val name: String) : FeatureState()
}
