package app.core

/** The call type picker's data side: the passenger's number for the dialer. */
class CallTypePickerDataProvider(private val callDataProvider: CallDataProvider) : DataSourceHolder() {
    val passengerPhoneNumber: String get() = callDataProvider.passenger.passengerPhoneNumber
}
