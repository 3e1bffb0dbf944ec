package app.core

/** Name the app uses for RxJava 2's Disposable. */
typealias Disposable2 = io.reactivex.disposables.Disposable
