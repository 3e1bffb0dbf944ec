package app.core

/** The passkey management screen's events under the name its interactor and module use. */
typealias ScreenState2 = PasskeyManagementAction
