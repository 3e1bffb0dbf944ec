package app.core

/** Obfuscated name of RxRelay's BehaviorRelay, see ValueSubject. */
typealias yd<T> = ValueSubject<T>
