package app.core

/** Obfuscated name of RxRelay's PublishRelay, see ActionRelay. */
typealias Cs1<T> = ActionRelay<T>
