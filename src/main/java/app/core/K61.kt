package app.core

/** Name the app uses for RxJava 2's Observable. */
typealias K61<T> = io.reactivex.Observable<T>
