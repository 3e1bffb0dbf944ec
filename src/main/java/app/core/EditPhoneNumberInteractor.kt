package app.core

/** The phone number editor's unit, under the name its back action uses. */
typealias EditPhoneNumberInteractor = EditPhoneNumberUnit
