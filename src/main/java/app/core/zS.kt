package app.core

/** Name the app uses for RxJava 2's Disposable. */
typealias zS = io.reactivex.disposables.Disposable
