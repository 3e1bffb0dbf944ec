package app.core

/** Obfuscated name of RxJava 2's PublishSubject. */
typealias Es1<T> = io.reactivex.subjects.PublishSubject<T>
