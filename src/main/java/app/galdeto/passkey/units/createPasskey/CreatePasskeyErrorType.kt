package app.galdeto.passkey.units.createPasskey

/** Why a passkey could not be made: the device has no screen lock, or making or verifying it failed. */
enum class CreatePasskeyErrorType { DeviceSecurityError, PasskeyGenerationError }
