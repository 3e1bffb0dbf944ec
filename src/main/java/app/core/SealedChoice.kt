package app.core

/** What the vehicle-info page reports. */
sealed class SealedChoice {
    object EditCarSpecsClick : SealedChoice()
    object BackClick : SealedChoice()
}
