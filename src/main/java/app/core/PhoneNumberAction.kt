package app.core

/** What the personal-info page reports. */
sealed class PhoneNumberAction {
    object Back : PhoneNumberAction()

    /** "Edit phone number" was tapped: ask before changing it. */
    object OpenConfirmEditNumberDialog : PhoneNumberAction()

    /** The change was confirmed: open the phone number editor. */
    object EditPhoneNumbber : PhoneNumberAction()

    object DismissConfirmPhoneCall : PhoneNumberAction()
}
