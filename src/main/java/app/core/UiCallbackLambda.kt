/*
 * Packs many one-argument callbacks into one function object, with the constructor's kind number
 * choosing the behavior. invoke casts its argument to the type that kind expects. It then returns
 * a copy of a ChatPopUpUiState or CreatePasskeyUiState with one flag changed, returns the argument
 * itself, tests a NetworkState, or returns Unit. An argument of the wrong type, or null, makes the
 * cast throw.
 */
package app.core

import cab.snapp.driver.common.compose.components.address.AddressTypes
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.network.models.NetworkState
import cab.snapp.driver.settings.publics.NightModeEnum
import cab.snapp.driver.views.menu.MenuItemId

internal class UiCallbackLambda(private val kind: Int) : (Any?) -> Any {

    /**
     * Any kind outside 0 to 28, negatives included, falls to the else branch and clears
     * CreatePasskeyUiState.loading, as kinds 23 and 25 do.
     */
    override operator fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> { val state = p1 as ChatPopUpUiState; state.copy(showSendMsgBtn = true) }
            1 -> { val state = p1 as ChatPopUpUiState; state.copy(showDisConnectionErrorDialog = true) }
            2 -> { val state = p1 as ChatPopUpUiState; state.copy(showDisConnectionErrorDialog = false) }
            3 -> { val state = p1 as ChatPopUpUiState; state.copy(showPredefinedMessages = false) }
            4 -> { val state = p1 as ChatPopUpUiState; state.copy(showPredefinedMessages = true) }
            5 -> { val config = p1 as ConfigStoreApi; config }
            6 -> { p1 as Int; Unit }
            7 -> { p1 as MenuItemId; Unit }
            8 -> { p1 as Boolean; Unit }
            9 -> { p1 as Transaction; Unit }
            10 -> { p1 as Transaction; Unit }
            11 -> {
                p1 as String
                // The NamedIdHolder is built and then dropped, and the String is only cast, so
                // kind 11 returns Unit.
                NamedIdHolderOwner.NamedIdHolder("id")
                Unit
            }
            12 -> { p1 as Int; Unit }
            13 -> { p1 as Int; Unit }
            14 -> { p1 as AddressTypes; Unit }
            15 -> { p1 as RatingReason; Unit }
            16 -> { p1 as Float; Unit }
            17 -> { p1 as String; Unit }
            18 -> { p1 as NightModeEnum; Unit }
            19 -> { p1 as Int; Unit }
            20 -> { p1 as ConfigEntity }
            21 -> { p1 as ConfigEntity }
            // Returns a Boolean, true only when the state equals NetworkState.CONNECTED.
            22 -> { val state = p1 as NetworkState; state == NetworkState.CONNECTED }
            23 -> { val state = p1 as CreatePasskeyUiState; state.copy(loading = false) }
            24 -> { val state = p1 as CreatePasskeyUiState; state.copy(loading = true) }
            25 -> { val state = p1 as CreatePasskeyUiState; state.copy(loading = false) }
            26 -> { val state = p1 as CreatePasskeyUiState; state.copy(processError = true) }
            27 -> { val state = p1 as CreatePasskeyUiState; state.copy(securityError = null) }
            28 -> { val state = p1 as CreatePasskeyUiState; state.copy(processError = false) }
            else -> { val state = p1 as CreatePasskeyUiState; state.copy(loading = false) }
        }
}
