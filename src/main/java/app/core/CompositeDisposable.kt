package app.core

/** Name the app uses for RxJava 2's CompositeDisposable. */
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
