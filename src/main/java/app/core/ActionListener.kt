package app.core

/** Gives the create-passkey state producer its interactor's presenter scope. */
typealias ActionListener = InteractorActionBinder
