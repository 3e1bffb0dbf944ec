package app.core

/** What the facial biometrics unit tells the dashboard. */
enum class FacialBiometrics {
    OPEN_PASSKEY_DIALOG,
    ON_BACK_PRESSED,
}
