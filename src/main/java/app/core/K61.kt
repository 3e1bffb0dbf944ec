package app.core

/** The observable type of RxJava 2 under its shortened name. */
typealias K61<T> = io.reactivex.Observable<T>
