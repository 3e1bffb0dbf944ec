/*
 * Sends the shared log content through sendLogToNLC in the fragment's lifecycle scope, so the work
 * is cancelled when that lifecycle ends.
 */
package app.core

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

private class SendLogLauncher(private val fragment: HttpTransactionFragment, private val logRequest: SharableContent) : Function0<Unit> {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.sendLogToNLC(logRequest)
        }
    }
}
