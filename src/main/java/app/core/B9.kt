package app.core

/** Obfuscated name of RxJava 2's Completable. */
typealias B9 = io.reactivex.Completable
