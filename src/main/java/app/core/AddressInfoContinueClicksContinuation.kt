/*
 * Passes the address input states on to the signup data provider.
 */
package app.core

import java.util.ArrayList

internal suspend fun AddressInfoInteractor.continueClicks(addressInfoList: ArrayList<BaseInputState>) {
    dataProvider.addSignupAddressInfo(addressInfoList)
}
