package app.core

/** Name the app uses for RxJava 2's Observable. */
typealias Observable2<T> = io.reactivex.Observable<T>
