package app.core

/** What the facial biometrics unit tells the dashboard. */
enum class FacialBiometrics {
    OPEN_PASSKEY_DIALOG,
    ON_BACK_PRESSED,
    ;

    companion object {
        /** The face check was left before it ended. */
        val Back = ON_BACK_PRESSED

        /** The face check ended; the dashboard closes it (as it does before the passkey dialog). */
        val Finish = OPEN_PASSKEY_DIALOG
    }
}
