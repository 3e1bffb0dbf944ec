package app.core

import kotlinx.coroutines.CoroutineScope

fun IbanInteractor.confirmIbanTokenBlock(token: String): suspend CoroutineScope.() -> Unit = {
    runCatching { dataProvider.confirmIbanToken(token) }
        .onSuccess {
            // Bank information is reloaded only when confirmation succeeds.
            getBankInformation(dataProvider)
        }
        // a failed or cancelled confirmation is passed on to the caller
        .onFailure { throw it }
}
