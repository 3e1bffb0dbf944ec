/*
 * Provides one reusable (Any?) -> Any? function. Depending on the case number, it returns a copy
 * of TopUpUiState with one field changed, builds an UpdateEntity from a ConfigStoreApi, or turns
 * on settings of a WebView. The caller must pass the input type that its case expects.
 */
package app.core

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Single function object whose [caseIndex] selects which state update
 * (or WebView setup) is applied to the input.
 */
class StateReducer3(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Each case casts the input without a check, so a wrong input type throws ClassCastException.
     * The state cases return a copy and leave the input unchanged.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val p0 = input as TopUpUiState
                return p0.copy(isUssdTabEnabled = false)
            }
            1 -> {
                val p0 = input as TopUpUiState
                // Cases 1, 4 and 10 all clear textSubmitError, and cases 5 and 9 both clear
                // errorBalyMethodAmount, so those indices give the same result.
                return p0.copy(textSubmitError = null)
            }
            2 -> {
                val p0 = input as TopUpUiState
                return p0.copy(isLoading = true)
            }
            3 -> {
                val p0 = input as TopUpUiState
                return p0.copy(errorBankMethodAmount = null)
            }
            4 -> {
                val p0 = input as TopUpUiState
                return p0.copy(textSubmitError = null)
            }
            5 -> {
                val p0 = input as TopUpUiState
                return p0.copy(errorBalyMethodAmount = null)
            }
            6 -> {
                val p0 = input as TopUpUiState
                return p0.copy(toastInfo = null)
            }
            7 -> {
                val p0 = input as TopUpUiState
                return p0.copy(toastError = null)
            }
            8 -> {
                val p0 = input as TopUpUiState
                return p0.copy(toastSuccess = null)
            }
            9 -> {
                val p0 = input as TopUpUiState
                return p0.copy(errorBalyMethodAmount = null)
            }
            10 -> {
                val p0 = input as TopUpUiState
                return p0.copy(textSubmitError = null)
            }
            11 -> {
                val p0 = input as ConfigStoreApi
                // This is the one case whose result has a different type from its input.
                return UpdateEntity.newInstance(p0)
            }
            else -> {
                // Every index outside 0..11 lands here, negative ones included; for example,
                // caseIndex 12 or -1 configures a WebView.
                val p0 = input as WebView
                // The settings are written to the view's own WebSettings, so they stay on the
                // WebView that was passed in.
                p0.settings.javaScriptCanOpenWindowsAutomatically = true;
                p0.settings.pluginState = WebSettings.PluginState.ON;
                p0.settings.cacheMode = WebSettings.LOAD_DEFAULT;
                p0.settings.databaseEnabled = true;
                p0.settings.domStorageEnabled = true;
                p0.settings.javaScriptEnabled = true;
                p0.settings.loadWithOverviewMode = true;
                p0.settings.useWideViewPort = true;
            }
        }
	// Only the WebView branch gets here. It changes the view in place and yields Unit instead of a
	// new value.
	return Unit
    }
}
