package app.core

/** The passkey management screen reads nothing of its own: the stored passkey goes through its use case. */
class PasskeyManagementDataProvider : DataSourceHolder()
