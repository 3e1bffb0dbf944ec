package app.core

/** Name the app uses for RxJava 2's Single. */
typealias ZN1<T> = io.reactivex.Single<T>
