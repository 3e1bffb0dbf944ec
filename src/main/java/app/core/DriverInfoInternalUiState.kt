/*
 * Builds the driver info header state from DriverInfoData. The companion factory formats the rate,
 * derives the credit and messages states through shared singletons and reads the image-holder
 * flag, then passes everything to the constructor.
 */
package app.core

import androidx.compose.runtime.Immutable

@Immutable
data class DriverInfoInternalUiState(
    val rate: String,
    val driverImageUrl: String?,
    val driverName: String,
    val credit: CreditValue,
    val messagesState: MessagesState,
    val driverInfoImageHolder: Boolean
) {
    companion object {
        fun getDriverInfoUiState(
            driverInfoData: DriverInfoData
        ): DriverInfoInternalUiState {

            // Read from a global flag, not from driverInfoData.
            val driverInfoImageHolder: Boolean = FeatureFlags.GANJE_SUPPORT

            val rate = PersianCurrencyFormatter.INSTANCE.rateToString(driverInfoData.rate).convertToArabicNumber()
            val driverName = driverInfoData.driverName
            val credit = CreditCurrencyStateFactory.INSTANCE.getCreditCurrencyState(driverInfoData.credit)
            val driverImageUrl = driverInfoData.driverImageUrl
            // The messages state takes the notification count, the preview message and the driver
            // name read above.
            val messagesState = MessagesStateProvider.INSTANCE.getMessagesState(driverInfoData.notificationCount, driverInfoData.previewMessage, driverName)
            return DriverInfoInternalUiState(rate, driverImageUrl, driverName, credit, messagesState, driverInfoImageHolder)
        }
    }
}
