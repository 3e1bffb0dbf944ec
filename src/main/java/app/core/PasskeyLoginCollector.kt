/*
 * Requests passkey creation only when all four conditions hold: the flag says the driver came from
 * login, no passkey data exists, the device is secure, and the provider allows it. The flag is
 * reset on every emission.
 */
package app.core

import app.galdeto.passkey.units.createPasskey.api.FlagComeFromLogin
import kotlinx.coroutines.flow.FlowCollector

internal class PasskeyLoginCollector(private val presenter: DashboardInteractor) : FlowCollector<FlagComeFromLogin> {
    override suspend fun emit(value: FlagComeFromLogin) {
        if (value == FlagComeFromLogin.FROM_LOGIN &&
            !presenter.isPasskeyDataExist() &&
            presenter.isDeviceSecure() &&
            presenter.dataProvider.canOpenPasskeyCreation()
        ) {
            presenter.requestPasskeyCreation()
        }
        presenter.resetFlagComeFromLogin()
    }
}
